/*
 * Failure callback for a MainFragment target that passes fragment.u() and a text to
 * DialogHelper.showMessage. The text is the exception message, or the download_model_error string
 * fetched through F() when the message is null or empty.
 */
package app.callbacks;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.fragment.MainFragment;
import com.google.android.material.navigation.NavigationView;

import app.main.DialogHelper;

public final class NavigationModelCallback implements NavigationView.a_2,
        h5.e_2
{
    public final Object fragment;

    public NavigationModelCallback(Object fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void j(Exception e)
    {
        MainFragment fragment = (MainFragment) this.fragment;
        String message = e.getMessage();
        String text = message == null || message.isEmpty() ? fragment.F(R.string.download_model_error) : message;

        DialogHelper.showMessage(fragment.u(), text);
    }
}
