// Stand-in for a GMS phenotype flag (obfuscated name): the flag's default, false.
package com.google.android.gms.internal.measurement;

public final class va {
    public static final va s = new va();

    public va a() {
        return this;
    }

    public Object q() {
        return Boolean.FALSE;
    }
}
