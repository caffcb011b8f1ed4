// Stand-in for the ad SDK's MediaContent (outside library).
package k3;

import com.google.android.gms.internal.ads.vm;

public class y2_2 {
    public final vm a;
    public final d3.q_2 b = new d3.q_2();

    public y2_2(vm delegate) {
        a = delegate;
    }
}
