package callbacks;

import android.content.Context;
import android.content.Intent;

import app.main.PrefsUtil;

import broadcast.BroadcastHub;

import tasks.ResultFunction;

/**
 * Success of the model download started from the splash (kind 0, target a SplashDownloadCallback):
 * marks the model as downloaded and tells open screens.
 */
public final class DownloadTaskListener implements ResultFunction {
    public final Object target;

    public DownloadTaskListener(int kind, Object target) {
        // kind 0 (splash) is the only one.
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        // The splash may be gone by now; only its application context is used.
        Context context = ((SplashDownloadCallback) target).activity.getApplicationContext();
        PrefsUtil.putBoolean2(context, "ModelDownload", true);
        PrefsUtil.putBoolean2(context, "DownloadingLanguage", false);
        BroadcastHub.getInstance(context).sendBroadcast(new Intent("download_success"));
    }
}
