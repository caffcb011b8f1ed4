package com.welvelia.nlentranslator.activity;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import tasks.TaskListener;

/**
 * target is a SettingActivity when used as a TaskListener and a z2.x when used as a
 * repository callback. The unused role's cast would fail.
 */
public final class DbTaskCallback implements TaskListener, z2.x.a_2 {
    public final Object target;

    @Override // tasks.TaskListener
    public final void onFailure(Exception e) {
        SettingActivity activity = (SettingActivity) this.target;
        View downloadBtn = activity.downloadBtn;
        // Only downloadBtn is null-checked; the progress bar and text are assumed to exist
        // whenever it does.
        if (downloadBtn != null) {
            downloadBtn.setVisibility(View.VISIBLE);
            activity.downloadProgressBar.setVisibility(View.GONE);
            activity.downloadingTV.setVisibility(View.GONE);
        }
    }

    public DbTaskCallback(Object target) {
        this.target = target;
    }

    @Override // z2.x.a_2
    public final Object apply(Object db) {
        z2.x repository = (z2.x) this.target;
        SQLiteDatabase database = (SQLiteDatabase) db;
        // Clears every dropped-event row, then stamps the current clock time as the last metrics
        // upload.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + repository.clock.getTime()).execute();
        return null;
    }
}
