// Stand-in for an ad SDK internal type (outside library); compile-only, no app job reaches it.
package com.google.android.gms.internal.ads;

public class iq2 {
    public iq2(int dataType, je0 mark, int index, dq2 source, int position, String packageName) {
    }
}
