/*
 * Dialog button handler with two behaviors chosen by action. Action 0 finishes the context, which
 * must then be a RemoveAdsActivity; any other value opens the system text-to-speech settings from
 * the stored context.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.welvelia.nlentranslator.activity.RemoveAdsActivity;

public final class RemoveAdsDialogListener implements DialogInterface.OnClickListener
{
    public final int action;
    public final Context context;

    public RemoveAdsDialogListener(Context context, int action)
    {
        this.action = action;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        int action = this.action;
        Context c = this.context;
        switch (action)
        {
            case 0:
                RemoveAdsActivity activity = (RemoveAdsActivity) c;

                activity.finish();
                break;

            default:
                Intent intent = new Intent();

                intent.setAction("com.android.settings.TTS_SETTINGS");
                // NEW_TASK lets startActivity work even when the stored context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                c.startActivity(intent);
                break;
        }
    }
}
