// Stand-in for the Crashlytics analytics event logger (outside library); compile-only.
package com.google.android.gms.internal.ads;

public final class sd0 {
    public final int a;
    public final u6.a_2 b;

    public sd0(int timeout, u6.a_2 connector) {
        a = timeout;
        b = connector;
    }
}
