// Stand-in for ML Kit's periodic usage reporter: no uploads; its executor is the main looper.
package telemetry;

import h5.k_2;

import java.util.concurrent.Executor;

public final class PeriodicReporter {
    public static final long PERIOD = 300_000L;
    public final Executor executor = k_2.a;
}
