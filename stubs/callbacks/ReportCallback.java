// Stand-in for ML Kit's report-completion listener: nothing to do once a report task completes.
package callbacks;

import h5.d;
import h5.i_2;

public final class ReportCallback implements d {
    public ReportCallback(int kind, Object reporter) {
    }

    @Override
    public void o(i_2 task) {
    }
}
