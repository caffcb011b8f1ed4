// Stand-in for a GMS callback interface (obfuscated name).
package com.google.android.gms.internal.ads;

public interface yk0 {
    void e_5(Object listener);
}
