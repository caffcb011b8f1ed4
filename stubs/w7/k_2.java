// Stand-in for the Cloud Functions multi-region component (outside library): one functions
// client per region.
package w7;

import java.util.HashMap;
import java.util.Map;

public final class k_2 {
    public static final k_2 c = new k_2();
    public final Map<String, h_2> a = new HashMap<>();
    public final Factory b = new Factory();

    public static final class Factory {
        public h_2 a() {
            return new h_2();
        }
    }
}
