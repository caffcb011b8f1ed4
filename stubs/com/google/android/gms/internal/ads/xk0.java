// Stand-in for a GMS listener interface (obfuscated name).
package com.google.android.gms.internal.ads;

public interface xk0 {
    void h();
}
