/*
 * Has the same three-method shape as the analytics callback, with a different target type for each
 * method. a logs when debug logging is on, then stores the delivered native component in
 * controller.b. e hides detection progress, copies result.a into the input text and deletes the
 * image file. j shows the error message, or something_went_wrong when the message is null or
 * empty.
 */
package com.welvelia.nlentranslator.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.util.TaskDialog;

import app.main.DialogHelper;

public final class CrashlyticsNativeCallback implements h5.f_2, h5.e_2, b8.a_2.a_3 {

    public final Object target;

    public CrashlyticsNativeCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void a(b8.b_2 deferred) {
        e7.c_2 controller = (e7.c_2) target;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        e7.a_2 component = (e7.a_2) deferred.get();
        // The component is fetched from the deferred before it is stored, so controller.b receives
        // the delivered instance itself.
        controller.b.set(component);
    }

    @Override
    public final void e(Object o) {
        MainFragment fragment = (MainFragment) target;
        g9.a_2 result = (g9.a_2) o;
        // If a UI call throws, the error is only printed, and later steps such as deleting the
        // image are skipped.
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
                message == null || message.isEmpty() ? context.getString(R.string.something_went_wrong) : message);
    }
}
