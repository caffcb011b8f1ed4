// Stand-in for the ML Kit event logger (obfuscated name): holds the options record; logs nothing.
package com.google.android.gms.internal.ads;

public final class xf0 {
    public final Object c;

    public xf0(Object sink, Object context, Object options) {
        this.c = options;
    }

    public void a(Object event, Object type) {
    }
}
