/*
 * Saves the inverse of the dialog checkbox as ShowDownload at each change, so checking it stores
 * false and unchecking it stores true.
 */
package app.main;

import android.widget.CompoundButton;

public final class ShowDownloadListener implements CompoundButton.OnCheckedChangeListener {
    public final DownloadDialog dialog;

    public ShowDownloadListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PrefsUtil.putBoolean2(this.dialog.context, "ShowDownload", !isChecked);
    }
}
