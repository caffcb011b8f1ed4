/*
 * One object serves three listener roles, and each method casts the stored target its own way. g()
 * hands a token string to h5.l_2.e(), or null when the result reports an error. j() shows an
 * exception message on a FastTransActivity, and o() saves HelpType in the splash screen's
 * preferences. Calling a method whose cast does not match the target throws ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.main.DialogHelper;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.FastTransActivity;
import com.welvelia.nlentranslator.activity.SplashActivity;

public final class FirebaseTokenCallback
        implements h5.e_2, h5.d, h5.h_2
{
    public final Object target;

    public FirebaseTokenCallback(Object target)
    {
        this.target = target;
    }

    @Override
    public h5.i_2 g(Object result)
    {
        x6.a_2 tokenResult = (x6.a_2) result;
        String token;

        if (tokenResult.a() != null)
        {
            Log.w("FirebaseContextProvider", "Error getting App Check token. Error: " + tokenResult.a());
            token = null;
        }
        else
        {
            token = tokenResult.b();
        }

        return h5.l_2.e(token);
    }

    @Override
    public void j(Exception e)
    {
        Context context = (FastTransActivity) this.target;
        String message = e.getMessage();

        // A null or empty exception message is replaced by the download_model_error string.
        DialogHelper.showMessage(context, message == null || message.isEmpty()
                ? context.getString(R.string.download_model_error) : message);
    }

    @Override
    public void o(h5.i_2 task)
    {
        SplashActivity activity = (SplashActivity) this.target;

        try
        {
            SharedPreferences.Editor editor;

            // When q() is true, HelpType takes the value from remoteConfig.b(); otherwise it is
            // reset to 0, and commit() writes it synchronously.
            if (task.q())
            {
                long helpType = activity.remoteConfig.b();
                editor = activity.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).edit().putLong("HelpType", helpType);
            }
            else
            {
                editor = activity.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).edit().putLong("HelpType", 0L);
            }

            editor.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
