// Stand-in for the ML Kit options-log builder (obfuscated name): holds the language pair.
package com.google.android.gms.internal.ads;

public final class qn0 {
    public String s, t;

    public qn0(int kind) {
    }
}
