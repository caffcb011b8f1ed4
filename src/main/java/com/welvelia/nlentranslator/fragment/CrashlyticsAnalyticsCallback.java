/*
 * Routes three unrelated callbacks through one untyped target, and each method casts that target
 * to a different type. So the object given to the constructor decides which method can be called
 * without a ClassCastException. a takes the delivered analytics connector and registers a
 * listener, first under origin "clx" and then under "crash". When one succeeds, it builds a
 * breadcrumb receiver and a blocking logger and gives both to the listener and to the proxy. e
 * puts a detection result into MainFragment. j shows a task error in a dialog.
 */
package com.welvelia.nlentranslator.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.util.TaskDialog;
import com.google.android.gms.internal.ads.sd0;
import com.google.android.gms.internal.ads.yd1;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.main.DialogHelper;

import u4.od;

public final class CrashlyticsAnalyticsCallback implements h5.f_2, h5.e_2, b8.a_2.a_3 {

    public final Object target;

    public CrashlyticsAnalyticsCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void a(b8.b_2 deferred) {
        d7.a_2 proxy = (d7.a_2) target;
        od logger = od.u;
        logger.e("AnalyticsConnector now available.");
        u6.a_2 connector = (u6.a_2) deferred.get();
        sd0 eventLogger = new sd0(10, connector);
        d7.b_2 listener = new d7.b_2();
        u6.b_2 handle = connector.d("clx", listener);
        // A null handle from "clx" triggers a second attempt under "crash". The update warning is
        // logged only when that fallback returns a handle.
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }
            handle = connector.d("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        if (handle != null) {
            logger.e("Registered Firebase Analytics listener.");
            yd1 breadcrumbReceiver = new yd1();
            f7.c_2 blockingLogger = new f7.c_2(eventLogger, TimeUnit.MILLISECONDS);
            // Reading proxy.d and assigning the four fields happen under the proxy's monitor.
            // Other code that synchronizes on the same proxy therefore sees either the old pair or
            // the new pair, never a mix.
            synchronized (proxy) {
                // Handlers already held in proxy.d are copied into the new receiver before it is
                // published, so none of them are lost when the proxy switches over.
                for (g7.a_2 handler : (ArrayList<g7.a_2>) proxy.d) {
                    breadcrumbReceiver.b(handler);
                }
                listener.b = breadcrumbReceiver;
                // The listener and the proxy share the same receiver and logger instances.
                listener.a = blockingLogger;
                proxy.c = breadcrumbReceiver;
                proxy.b = blockingLogger;
            }
        } else {
            // Reached only when both "clx" and "crash" returned null.
            logger.k("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public final void e(Object o) {
        MainFragment fragment = (MainFragment) target;
        g9.a_2 result = (g9.a_2) o;
        // Any exception is printed and swallowed. If setInputText throws, deleteImageFile is
        // skipped and the image file stays on disk.
        try {
            fragment.detectProgress.setVisibility(View.GONE);
            fragment.setInputText(result.a);
            fragment.deleteImageFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void j(Exception e) {
        TaskDialog dialog = (TaskDialog) target;
        String message = e.getMessage();
        Context context = dialog.context;
        DialogHelper.showMessage(context,
                message == null || message.isEmpty() ? context.getString(R.string.download_model_error) : message);
    }
}
