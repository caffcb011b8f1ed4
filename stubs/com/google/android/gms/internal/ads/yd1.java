// Stand-in for the Crashlytics breadcrumb receiver (outside library): keeps its handlers.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class yd1 implements g7.b_2 {
    public final List<g7.a_2> a = new ArrayList<>();

    @Override
    public void b(g7.a_2 handler) {
        a.add(handler);
    }
}
