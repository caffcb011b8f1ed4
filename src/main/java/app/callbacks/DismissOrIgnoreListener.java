/*
 * Dialog click listener whose behavior is fixed by an action code: 0 leaves the dialog alone, and
 * any other value, such as the 1 used by the settings size chooser, dismisses it.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class DismissOrIgnoreListener
        implements DialogInterface.OnClickListener
{
    public final int action;

    public DismissOrIgnoreListener(int action)
    {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        int action = this.action;

        switch (action)
        {
            case 0:
                break;

            default:
                dialog.dismiss();
                break;
        }
    }
}
