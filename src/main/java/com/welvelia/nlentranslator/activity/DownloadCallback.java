/*
 * Reports the outcome of an asynchronous task. On success it broadcasts "download_success",
 * records in preferences that the model download finished and is no longer running, and switches
 * the settings screen to its supported state with the download controls hidden. On failure it
 * shows the exception's text in a message dialog.
 */
package com.welvelia.nlentranslator.activity;

import android.content.Intent;
import android.view.View;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.fragment.MainFragment;

import app.main.DialogHelper;
import app.main.PrefsUtil;

import broadcast.BroadcastHub;

import tasks.ResultFunction;
import tasks.TaskListener;

/**
 * target holds a SettingActivity for onSuccess and a MainFragment for onFailure. Each method
 * casts it, so an instance built for one path throws ClassCastException on the other.
 */
public final class DownloadCallback implements ResultFunction, TaskListener {
    public final Object target;

    @Override // tasks.ResultFunction
    public final void onSuccess(Object result) {
        SettingActivity activity = (SettingActivity) this.target;
        // Steps run in order: the broadcast and both preference writes happen before any view is
        // touched, so if a view update throws, the flags stay written and the error is only
        // logged.
        try {
            BroadcastHub.getInstance(activity).sendBroadcast(new Intent("download_success"));
            PrefsUtil.putBoolean2(activity, "ModelDownload", true);
            PrefsUtil.putBoolean2(activity, "DownloadingLanguage", false);
            activity.supportedTV.setText(activity.getString(R.string.supported));
            activity.supportedTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_support, 0, 0, 0);
            activity.downloadLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DownloadCallback(Object target) {
        this.target = target;
    }

    @Override // tasks.TaskListener
    public final void onFailure(Exception e) {
        MainFragment fragment = (MainFragment) this.target;
        String message = e.getMessage();
        // A null or empty exception message falls back to the generic "something went wrong"
        // string, so the dialog never shows blank text.
        String text = message == null || message.isEmpty() ? fragment.getString(R.string.something_went_wrong) : message;
        DialogHelper.showMessage(fragment.u(), text);
    }
}
