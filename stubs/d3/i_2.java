// Stand-in for the ad SDK's banner view (outside library): an empty frame; the load completes on
// the main looper (fails when AdStandIn.failLoads) and nothing touches the network.
package d3;

import android.content.Context;
import android.widget.FrameLayout;

import ads.AdStandIn;

public class i_2 extends FrameLayout {
    private c_2 listener;
    private boolean destroyed;

    public i_2(Context context) {
        super(context);
    }

    public void setAdListener(c_2 l) {
        listener = l;
    }

    // No network, so the unit id is not used.
    public void setAdUnitId(String unitId) {
    }

    public void loadAd() {
        AdStandIn.post(() -> {
            if (destroyed || listener == null) return;
            if (AdStandIn.failLoads) listener.b(AdStandIn.noFill());
            else listener.d();
        });
    }

    // Destroy: no callbacks after this.
    public void a() {
        destroyed = true;
        removeAllViews();
    }
}
