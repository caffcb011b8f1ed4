// Stand-in for a telemetry stopwatch.
package telemetry;

import android.os.SystemClock;

public final class Timing {
    public long started;

    public void start() {
        started = SystemClock.elapsedRealtime();
    }
}
