/*
 * Handles the download dialog's No button: it dismisses the dialog, records that no language
 * download is in progress, marks the dialog handled on the splash activity and moves on to its
 * next step. With no callback the click only dismisses the dialog.
 */
package app.main;

import android.view.View;

import com.welvelia.nlentranslator.activity.SplashActivity;

import callbacks.SplashDownloadCallback;

public final class NoClickListener implements View.OnClickListener {
    public final DownloadDialog dialog;

    public NoClickListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DownloadDialog dialog = this.dialog;
        dialog.dismiss();
        DownloadDialog.DownloadDialogCallback downloadDialogCallback = dialog.callback;
        if (downloadDialogCallback != null) {
            SplashActivity splashActivity = ((SplashDownloadCallback) downloadDialogCallback).activity;
            PrefsUtil.putBoolean2(splashActivity, "DownloadingLanguage", false);
            splashActivity.downloadDialogHandled = true;
            splashActivity.navigateNext();
        }
    }
}
