/*
 * Reacts to reward-ad events for MainActivity. g() clears the stored ad, shows a failure toast and
 * continues the flow as if the ad had finished. e() only clears the reference, and i() does
 * nothing.
 */
package app.callbacks;

import android.widget.Toast;

import com.welvelia.nlentranslator.activity.MainActivity;

public final class InterstitialAdCallback extends androidx.activity.result.c_2 {
    public final MainActivity activity;

    public InterstitialAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void i() {
    }

    @Override
    public final void g() {
        MainActivity ma = activity;
        try {
            // The reference is cleared before continuing, so the flow resumes with no ad stored.
            ma.rewardAd = null;
            Toast.makeText(ma, "Ad failed to show, please try again later!", Toast.LENGTH_SHORT).show();
            // The user moves on even though no ad was shown.
            ma.continueAfterAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void e() {
        // Drops the reward ad reference when this callback fires.
        this.activity.rewardAd = null;
    }
}
