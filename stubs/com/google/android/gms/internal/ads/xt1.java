// Stand-in for an ad SDK internal type (outside library); compile-only, no app job reaches it.
package com.google.android.gms.internal.ads;

public class xt1 {
}
