/*
 * Dialog button handler that only dismisses the dialog it was clicked in.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class MainDialogDismissListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
