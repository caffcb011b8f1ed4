// Stand-in for the ad SDK's rewarded ad (outside library); see AdStandIn for the test hooks.
package ads;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.c_2;

public class RewardAd {
    private c_2 callback = new c_2() {
    };
    private boolean shown;

    /**
     * Context and unit id are ignored, whereas the SDK requests an ad for that unit.
     */
    public static void load(Context context, String unitId, LoadCallback cb) {
        AdStandIn.post(() -> {
            if (AdStandIn.failLoads) cb.onFailed(AdStandIn.noFill());
            else cb.onLoaded(new RewardAd());
        });
    }

    public void setContentCallback(c_2 cb) {
        callback = cb;
    }

    public void show(Activity activity, OnReward listener) {
        AdStandIn.show(callback, shown, AdStandIn.grantReward ? listener::onReward : null);
        shown = true;
    }

    public interface OnReward {
        void onReward();
    }

    public abstract static class LoadCallback {
        public void onLoaded(RewardAd ad) {
        }

        public void onFailed(d3.j_2 error) {
        }
    }
}
