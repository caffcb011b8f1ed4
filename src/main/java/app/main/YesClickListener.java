/*
 * Handles the download dialog's Yes button. With no network it shows an alert whose OK button goes
 * to DownloadLanguageClickListener, and if building or showing that alert throws, it falls back to
 * the same steps as the No button. With a network it marks a language download as in progress,
 * starts the model download through the callback's model manager with a task listener attached,
 * and continues the splash flow without waiting.
 */
package app.main;

import android.app.AlertDialog;
import android.view.View;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.SplashActivity;

import app.callbacks.DownloadLanguageClickListener;
import callbacks.DownloadTaskListener;
import callbacks.SplashDownloadCallback;
import download.DownloadOptions;

public final class YesClickListener implements View.OnClickListener {
    public final DownloadDialog dialog;

    public YesClickListener(DownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DownloadDialog dialog = this.dialog;
        dialog.dismiss();
        DownloadDialog.DownloadDialogCallback downloadDialogCallback = dialog.callback;
        if (downloadDialogCallback != null) {
            SplashDownloadCallback splashDownloadCallback = (SplashDownloadCallback) downloadDialogCallback;
            SplashActivity splashActivity = splashDownloadCallback.activity;
            if (!DialogHelper.isNetworkAvailable(splashActivity)) {
                try {
                    // navigateNext is not called on this path; what happens after OK is left to
                    // the alert's listener.
                    AlertDialog.Builder builder = new AlertDialog.Builder(splashActivity);
                    builder.setMessage(splashActivity.getString(R.string.download_model_error));
                    builder.setPositiveButton(splashActivity.getString(R.string.dialog_ok), new DownloadLanguageClickListener(splashDownloadCallback));
                    builder.create().show();
                } catch (Exception e) {
                    // Clears the in-progress flag and continues, so the splash flow is not stuck
                    // behind an alert that failed.
                    PrefsUtil.putBoolean2(splashActivity, "DownloadingLanguage", false);
                    splashActivity.downloadDialogHandled = true;
                    splashActivity.navigateNext();
                    e.printStackTrace();
                }
            } else {
                // Set before the download task is started, so the flag is already true while it
                // runs.
                PrefsUtil.putBoolean2(splashActivity, "DownloadingLanguage", true);
                DownloadOptions downloadOptions = new DownloadOptions();
                splashDownloadCallback.modelManager.a(splashDownloadCallback.model, downloadOptions).f(new DownloadTaskListener(0, splashDownloadCallback)).s(new androidx.activity.d());
                // Navigation does not wait for the download task; its outcome goes to
                // DownloadTaskListener.
                splashActivity.downloadDialogHandled = true;
                splashActivity.navigateNext();
            }
        }
    }
}
