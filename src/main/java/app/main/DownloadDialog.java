/*
 * Shows a non-cancelable yes/no dialog over the splash screen and hands the user's choice to three
 * listeners, which read back the callback and context fields stored here. The checkbox listener
 * writes a preference, while the yes and no listeners dismiss the dialog and continue through the
 * splash activity.
 */
package app.main;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.SplashActivity;

import callbacks.SplashDownloadCallback;

public final class DownloadDialog extends Dialog {
    /**
     * Stored as the marker interface; the listeners cast it to SplashDownloadCallback, so only
     * that type or null works.
     */
    public final DownloadDialogCallback callback;
    public final Context context;

    public interface DownloadDialogCallback {
    }

    public DownloadDialog(SplashActivity splashActivity, SplashDownloadCallback callback) {
        super(splashActivity);
        this.callback = callback;
        this.context = splashActivity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_custom_dialog);
        // Back presses and outside taps cannot close it, so one of the two buttons must be used.
        setCancelable(false);
        CheckBox checkBox = findViewById(R.id.show_again_checkbox);
        TextView yesButton = findViewById(R.id.dialog_yes_button);
        TextView noButton = findViewById(R.id.dialog_no_button);
        yesButton.setOnClickListener(new YesClickListener(this));
        noButton.setOnClickListener(new NoClickListener(this));
        checkBox.setOnCheckedChangeListener(new ShowDownloadListener(this));
    }
}
