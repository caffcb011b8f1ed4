/*
 * Handles the set of downloaded models returned by a task at splash time. If the set contains the
 * model keyed "nl", the download flags are marked finished and the splash screen moves on.
 * Otherwise a first-open notice is shown and a download dialog is offered for that model, using a
 * SplashDownloadCallback.
 */
package com.welvelia.nlentranslator.activity;

import android.view.View;

import callbacks.SplashDownloadCallback;

import app.main.DownloadDialog;
import app.main.PrefsUtil;

import app.models.ModelManager;

import app.translate.ModelKey;

import tasks.ResultFunction;

import java.util.Set;

public final class LanguageCheckCallback implements ResultFunction {
    public final SplashActivity activity;
    public final ModelManager modelManager;

    public LanguageCheckCallback(SplashActivity splashActivity, ModelManager modelManager) {
        this.activity = splashActivity;
        this.modelManager = modelManager;
    }

    @Override // tasks.ResultFunction
    public final void onSuccess(Object result) {
        ModelManager modelManager = this.modelManager;
        // The cast sits outside the try, so a result that is not a Set throws here and is not
        // handled by the fallback below.
        Set downloaded = (Set) result;
        SplashActivity activity = this.activity;
        try {
            ModelKey model = new ModelKey("nl");
            // A fresh ModelKey is built for the lookup, so the match depends on how ModelKey
            // defines equals and hashCode.
            if (downloaded.contains(model)) {
                PrefsUtil.putBoolean2(activity, "DownloadingLanguage", false);
                PrefsUtil.putBoolean2(activity, "ModelDownload", true);
                activity.downloadDialogHandled = true;
                activity.navigateNext();
            } else {
                activity.firstOpenTV.setVisibility(View.VISIBLE);
                new DownloadDialog(activity, new SplashDownloadCallback(activity, modelManager, model)).show();
            }
        } catch (Exception e) {
            // On any exception inside the try, the splash screen still proceeds, with the dialog
            // marked handled and no download in progress, while ModelDownload is left unchanged.
            PrefsUtil.putBoolean2(activity, "DownloadingLanguage", false);
            activity.downloadDialogHandled = true;
            activity.navigateNext();
            e.printStackTrace();
        }
    }
}
