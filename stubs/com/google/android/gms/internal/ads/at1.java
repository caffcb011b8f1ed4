// Stand-in for an ad SDK internal type (outside library); compile-only, no app job reaches it.
package com.google.android.gms.internal.ads;

public class at1 {
    public static xs1 o() {
        return new xs1();
    }
}
