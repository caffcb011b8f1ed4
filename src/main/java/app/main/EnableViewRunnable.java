/*
 * Runnable that sets a held view back to enabled and clickable when run.
 */
package app.main;

import android.view.View;

public final class EnableViewRunnable implements Runnable {
    public final View view;

    public EnableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        view.setEnabled(true);
        view.setClickable(true);
    }
}
