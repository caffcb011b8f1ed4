/*
 * Bundles several unrelated callbacks behind one class, and each method casts target to a
 * different type: a cursor walk for z2.x, a task result for i8.d, a lookup response for
 * MainFragment, a text result for FastTransActivity, and content committed by an input method for
 * a View. An instance is therefore usable only for the method that matches its target; any other
 * call fails at the cast.
 */
package app.callbacks;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import com.welvelia.nlentranslator.activity.FastTransActivity;
import com.welvelia.nlentranslator.bubble.BubbleLayout;
import com.welvelia.nlentranslator.fragment.MainFragment;

import org.json.JSONArray;
import org.json.JSONException;

import tasks.LookupTask;

public final class MultiCallback implements LookupTask.Callback, BubbleLayout.OnTextResultListener, z2.x.a_2, h5.a_2, p0.f_2, h5.f_2 {
    public final Object target;

    public MultiCallback(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object xf) {
        z2.x eventStore = (z2.x) target;
        Cursor oldRecordCursor = (Cursor) xf;
        // Each row supplies an int from column 0 and a string from column 1, which are passed on
        // with MESSAGE_TOO_OLD; an empty cursor makes no calls.
        while (oldRecordCursor.moveToNext()) {
            int count = oldRecordCursor.getInt(0);
            String source = oldRecordCursor.getString(1);
            eventStore.c(count, v2.c_2.a_2.MESSAGE_TOO_OLD, source);
        }
        // Returns null because the work is done by the per-row calls.
        return null;
    }

    @Override
    public final Object h(h5.i_2 task) {
        i8.d config = (i8.d) target;
        // The reported result is true only when task.q() returns true, even if the stored result
        // turns out null or the experiment update fails.
        boolean activated = false;
        if (task.q()) {
            j8.f_2 configCache = config.d;
            // Only the assignment is guarded by the cache's monitor; the call after it runs
            // outside the lock.
            synchronized (configCache) {
                configCache.c = h5.l_2.e(null);
            }
            configCache.b.a();
            // With a null result the error is logged, but the method still returns true.
            if (task.m() != null) {
                JSONArray experiments = ((j8.g_2) task.m()).d;
                r6.c_2 experimentsUpdater = config.b;
                if (experimentsUpdater != null) {
                    try {
                        // Parse and update errors are logged and swallowed, so the result stays
                        // true.
                        experimentsUpdater.c(i8.d.e(experiments));
                    } catch (r6.a_2 e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        }
        return Boolean.valueOf(activated);
    }

    @Override
    public final void e(Object response) {
        // Passes the response, cast to String, straight to MainFragment.showGoogleResult.
        MainFragment.showGoogleResult((MainFragment) target, (String) response);
    }

    @Override
    public final void onTextResult(String text) {
        final FastTransActivity ft = (FastTransActivity) target;
        try {
            // Non-empty text becomes the source text and is translated with argument "0"; null or
            // empty text goes to handleEmptyLoad.
            if (text != null && !text.isEmpty()) {
                ft.setSourceText(text);
                ft.startTranslation("0");
            } else ft.handleEmptyLoad();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when m0.k0_2.l returns null for the built payload. It returns false early
     * if the read-permission request throws.
     */
    public boolean b(p0.k_2 inputContentInfoCompat, int flags, Bundle opts) {
        View view = (View) target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // On API 25+ the IME may ask for read permission on the content first
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.a.c();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }

            InputContentInfo info = (InputContentInfo) inputContentInfoCompat.a.a();
            // The opts Bundle is copied rather than modified, so the caller's Bundle does not gain
            // the extra key.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }

            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }

        p0.k_2.c_2 content = inputContentInfoCompat.a;
        ClipData clip = new ClipData(content.getDescription(), new ClipData.Item(content.b()));
        m0.f_2.b_2 builder;
        // API 31 and later use the a_2 builder and older releases use c_2; both are given
        // SOURCE_INPUT_METHOD as the source.
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder = new m0.f_2.a_2(clip, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            builder = new m0.f_2.c_2(clip, ContentInfo.SOURCE_INPUT_METHOD);
        }

        builder.a(content.d());
        builder.setExtras(opts);
        if (m0.k0_2.l(view, builder.build()) == null) {
            handled = true;
        }

        return handled;
    }
}
