// Stand-in for an ad SDK internal type (outside library); compile-only, no app job reaches it.
package com.google.android.gms.internal.ads;

public class r60 implements bm1 {
    public r60(Object t, bm1 inner, Object g, Object h, x60 owner, Object action) {
    }
}
