// Stand-in for the ad SDK's logger (outside library).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class g30 {
    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
