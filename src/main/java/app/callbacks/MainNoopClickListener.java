package app.callbacks;

import android.content.DialogInterface;

/**
 * Confirm button of the permission dialog; adds no action.
 */
public final class MainNoopClickListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Nothing to do; the dialog closes itself
    }
}
