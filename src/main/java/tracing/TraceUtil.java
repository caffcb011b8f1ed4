/*
 * True only on Android Q or newer while system tracing is active.
 */
package tracing;

import android.os.Build;
import android.os.Trace;

public final class TraceUtil {
    private TraceUtil() {
    }

    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Trace.isEnabled();
    }
}
