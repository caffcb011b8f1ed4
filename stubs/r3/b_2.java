// Stand-in for the ad SDK's native ad and its loader (outside library): the load completes on the
// main looper with a local placeholder ad (fails when ads.AdStandIn.failLoads); no network.
package r3;

import android.content.Context;

import ads.AdStandIn;

import com.google.android.gms.internal.ads.tw;

public abstract class b_2 {
    // Destroy.
    public void a() {
    }

    public static void load(Context context, String unitId, c_2 onLoaded, d3.c_2 listener) {
        AdStandIn.post(() -> {
            if (AdStandIn.failLoads) {
                listener.b(AdStandIn.noFill());
            } else {
                onLoaded.a(new tw());
                listener.d();
            }
        });
    }

    public interface c_2 {
        void a(tw ad);
    }
}
