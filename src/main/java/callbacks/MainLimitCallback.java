package callbacks;

import com.welvelia.nlentranslator.activity.MainActivity;

import app.main.LimitDialog;

/**
 * Gives the limit dialog's buttons the main screen.
 */
public final class MainLimitCallback implements LimitDialog.LimitDialogCallback {
    public final MainActivity activity;

    public MainLimitCallback(MainActivity activity) {
        this.activity = activity;
    }
}
