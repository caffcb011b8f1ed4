// Stand-in for the ad SDK's interstitial ad (outside library); see AdStandIn for the test hooks.
package ads;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.c_2;

public class InterstitialAd {
    private c_2 callback = new c_2() {
    };
    private boolean shown;

    /**
     * Context and unit id are ignored, whereas the SDK requests an ad for that unit.
     */
    public static void load(Context context, String unitId, LoadCallback cb) {
        AdStandIn.post(() -> {
            if (AdStandIn.failLoads) cb.onFailed(AdStandIn.noFill());
            else cb.onLoaded(new InterstitialAd());
        });
    }

    public void setContentCallback(c_2 cb) {
        callback = cb;
    }

    public void show(Activity activity) {
        AdStandIn.show(callback, shown, null);
        shown = true;
    }

    public abstract static class LoadCallback {
        public void onLoaded(InterstitialAd ad) {
        }

        public void onFailed(d3.j_2 error) {
        }
    }
}
