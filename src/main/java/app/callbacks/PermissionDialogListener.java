/*
 * Click handler that, from one dialog, opens a second, non-cancelable dialog explaining a
 * permission. Its OK button only lets the dialog close, and its cancel button calls the
 * MainActivity's onPermissionDeclined() through MainCancelClickListener.
 */
package app.callbacks;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.MainActivity;

public final class PermissionDialogListener
        implements DialogInterface.OnClickListener
{
    public final MainActivity activity;

    public PermissionDialogListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        MainActivity activity = this.activity;
        androidx.appcompat.app.b_2.a_2 dialogBuilder = new androidx.appcompat.app.b_2.a_2(activity);

        // Title, message and non-cancelable flag
        String title = activity.getString(R.string.perm_title);
        AlertController.b_2 params = dialogBuilder.a;
        params.d = title;
        params.f = activity.getString(R.string.perm_msg);
        params.m = false;
        dialogBuilder.c(activity.getString(R.string.perm_ok),
                new MainNoopClickListener()
        );
        dialogBuilder.b(activity.getString(R.string.perm_cancel),
                new MainCancelClickListener(activity)
        );
        // A new builder is created on each click, so each click shows a fresh dialog rather than
        // reusing one.
        dialogBuilder.a().show();
    }
}
