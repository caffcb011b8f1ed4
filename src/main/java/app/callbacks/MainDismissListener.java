/*
 * Runs when the MainActivity's limit dialog closes. It clears limitDialog and, when no ad is
 * loading and none is held, may start another ad load, counting attempts in adLoadAttempts.
 */
package app.callbacks;

import android.content.DialogInterface;

import app.main.DialogHelper;

import com.welvelia.nlentranslator.activity.MainActivity;

public final class MainDismissListener implements DialogInterface.OnDismissListener
{
    public final MainActivity activity;

    public MainDismissListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        MainActivity activity = this.activity;
        activity.limitDialog = null;
        if (!activity.adLoading && activity.rewardAd == null)
        {
            // With adLoadAttempts at 0 or 1, a load starts and the count becomes 1 or 2; from 2
            // on, no more loads start here.
            int c = activity.adLoadAttempts;
            // Retry loading at most twice while connected
            if (c < 2 && DialogHelper.isNetworkAvailable(activity))
            {
                activity.adLoadAttempts = c + 1;
                activity.loadAd();
            }
        }
    }
}
