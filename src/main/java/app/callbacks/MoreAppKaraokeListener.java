/*
 * Opens the store page for one fixed package when the bound view is clicked, passing the package
 * to MoreAppActivity.openAppInStore; only the package string differs from the other MoreApp
 * listeners.
 */
package app.callbacks;

import android.view.View;

import com.welvelia.nlentranslator.activity.MoreAppActivity;

public final class MoreAppKaraokeListener implements View.OnClickListener {
    public final MoreAppActivity activity;

    public MoreAppKaraokeListener(MoreAppActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MoreAppActivity moreAppActivity = this.activity;
        String packageName = "com.example.karaokeonline";
        moreAppActivity.openAppInStore(packageName);
    }
}
