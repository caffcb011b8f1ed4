/*
 * Handles the limit dialog's watch-ad button: it dismisses the dialog and then, if there is a
 * callback and the activity's reward ad exists, sets the ad's content callback and shows the ad
 * with a failure callback. If rewardAd is null, the click only closes the dialog.
 */
package app.main;

import android.view.View;

import ads.RewardAd;

import com.welvelia.nlentranslator.activity.FailureCallback;
import com.welvelia.nlentranslator.activity.MainActivity;

import app.callbacks.InterstitialAdCallback;
import callbacks.MainLimitCallback;

public final class WatchAdClickListener implements View.OnClickListener {
    public final LimitDialog dialog;

    public WatchAdClickListener(LimitDialog limitDialog) {
        this.dialog = limitDialog;
    }

    @Override
    public final void onClick(View view) {
        LimitDialog limitDialog = this.dialog;
        limitDialog.dismiss();
        LimitDialog.LimitDialogCallback limitDialogCallback = limitDialog.callback;
        if (limitDialogCallback != null) {
            MainActivity mainActivity = ((MainLimitCallback) limitDialogCallback).activity;
            RewardAd rewardAd = mainActivity.rewardAd;
            if (rewardAd != null) {
                // The content callback is set before show so it is in place when the ad starts.
                rewardAd.setContentCallback(new InterstitialAdCallback(mainActivity));
                mainActivity.rewardAd.show(mainActivity, new FailureCallback(mainActivity, 1));
            }
        }
    }
}
