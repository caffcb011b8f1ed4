/*
 * Shows a cancelable dialog offering to remove ads or watch an ad, with either the watch button or
 * a status line plus the alternate button, depending on two ad-state flags. The constructor stores
 * the flags, onCreate applies them once the layout exists, and updateAdStatus later switches the
 * same views when loading ends. Button clicks go to RemoveAdsClickListener and
 * WatchAdClickListener, which both dismiss the dialog and use the callback stored here.
 */
package app.main;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.MainActivity;

import callbacks.MainLimitCallback;
import app.callbacks.SettingButtonClickListener;

public final class LimitDialog extends Dialog {
    public static final int DEFAULT_STATE = 0;
    /**
     * The listeners cast this to MainLimitCallback, so it must be that type or null.
     */
    public final LimitDialogCallback callback;
    /**
     * True while an ad request is pending; updateAdStatus clears it.
     */
    public boolean adLoading;
    public boolean adLoaded;

    public interface LimitDialogCallback {
    }

    public LimitDialog(MainActivity mainActivity, MainLimitCallback callback, boolean adLoading, boolean adLoaded) {
        super(mainActivity);
        this.callback = callback;
        this.adLoading = adLoading;
        this.adLoaded = adLoaded;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.limit_dialog);
        setCancelable(true);
        AppCompatImageView appCompatImageView = findViewById(R.id.close_image);
        Button button = findViewById(R.id.button1);
        Button button2 = findViewById(R.id.button2);
        Button button3 = findViewById(R.id.button3);
        TextView textView = findViewById(R.id.ad_status);
        appCompatImageView.setOnClickListener(new SettingButtonClickListener(this, 1));
        button.setOnClickListener(new RemoveAdsClickListener(this));
        button2.setOnClickListener(new WatchAdClickListener(this));
        // Loading takes priority over loaded, and neither shows the failure message.
        if (this.adLoading) {
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(getContext().getString(R.string.ad_is_loading));
        } else if (this.adLoaded) {
            button2.setVisibility(View.VISIBLE);
            button3.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        } else {
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(getContext().getString(R.string.ad_load_fail));
        }
    }

    /**
     * Switches the views for a finished ad request: with loaded true the watch button shows and
     * the status hides, and with false the failure text shows. If the views are not found, as when
     * onCreate has not set the layout yet, the NullPointerException is printed and ignored.
     */
    public final void updateAdStatus(boolean loaded) {
        try {
            // A result means loading is over, so the flag is cleared whatever the outcome.
            this.adLoading = false;
            this.adLoaded = loaded;
            Button button2 = findViewById(R.id.button2);
            Button button3 = findViewById(R.id.button3);
            TextView textView = findViewById(R.id.ad_status);
            if (loaded) {
                button2.setVisibility(View.VISIBLE);
                button3.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                return;
            }
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(getContext().getString(R.string.ad_load_fail));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
