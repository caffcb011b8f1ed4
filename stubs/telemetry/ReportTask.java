// Stand-in for ML Kit's report task: nothing is sent; it completes its source.
package telemetry;

import java.util.Date;

import tasks.CompletionSource;

public final class ReportTask implements Runnable {
    private final CompletionSource completion;

    public ReportTask(PeriodicReporter reporter, Date date, long period, Timing timing, CompletionSource completion) {
        this.completion = completion;
    }

    @Override
    public void run() {
        completion.d(null);
    }
}
