/*
 * Dialog button handler that calls the MainActivity's onPermissionDeclined(), the same action
 * MainCancelClickListener takes, whichever button was pressed.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.welvelia.nlentranslator.activity.MainActivity;

public final class MainRetryClickListener implements DialogInterface.OnClickListener
{
    public final MainActivity activity;

    public MainRetryClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int i)
    {
        this.activity.onPermissionDeclined();
    }
}
