// Stand-in for an ad SDK internal type (outside library); compile-only, no app job reaches it.
package com.google.android.gms.internal.ads;

public class xs1 {
    public xs1 q(iq2 item) {
        return this;
    }

    public yt1 t() {
        return new yt1();
    }
}
