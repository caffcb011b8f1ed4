/*
 * Dialog button handler that forwards any click to the MainActivity's onPermissionDeclined(); it
 * serves as the cancel button of the permission explanation dialog.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.welvelia.nlentranslator.activity.MainActivity;

public final class MainCancelClickListener implements DialogInterface.OnClickListener
{
    public final MainActivity activity;

    public MainCancelClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.activity.onPermissionDeclined();
    }
}
