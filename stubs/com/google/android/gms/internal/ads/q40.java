// Stand-in for a GMS callable (obfuscated name) handed to runtime.ManagedResource; only held.
package com.google.android.gms.internal.ads;

public final class q40 {
    public q40(int kind, Object target) {
    }
}
