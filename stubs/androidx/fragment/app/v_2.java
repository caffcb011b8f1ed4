// Stand-in for the AndroidX fragment host (obfuscated v_2): holds the host activity.
package androidx.fragment.app;

import android.content.Context;

public class v_2 {
    public final Context s;

    public v_2(Context s) {
        this.s = s;
    }
}
