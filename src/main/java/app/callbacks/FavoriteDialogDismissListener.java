package app.callbacks;

import android.content.DialogInterface;

/**
 * Button handler that adds no work of its own.
 */
public final class FavoriteDialogDismissListener
        implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Nothing to do; the dialog closes itself
    }
}
