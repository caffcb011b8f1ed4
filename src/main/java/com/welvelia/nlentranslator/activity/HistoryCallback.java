/*
 * Gathers four unrelated callbacks, each casting target to a different type: HistoryActivity for
 * showHistory, TaskDialog for e, q0_2 for h and MainFragment for j. Any other target makes that
 * method throw ClassCastException.
 */
package com.welvelia.nlentranslator.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import adapter.HistoryAdapter;

import com.welvelia.nlentranslator.fragment.MainFragment;
import com.welvelia.nlentranslator.util.TaskDialog;

import database.HistoryLoader;

import app.main.PrefsUtil;

import h7.q0_2;
import h7.z;

import java.io.File;
import java.util.ArrayList;

import u4.od;

public final class HistoryCallback implements HistoryLoader.Callback, h5.e_2, h5.f_2, h5.a_2 {
    public final Object target;

    public HistoryCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void showHistory(ArrayList list) {
        HistoryActivity activity = (HistoryActivity) this.target;

        activity.getClass();
        TextView textView;
        try {
            textView = activity.totalTV;
            // A null totalTV skips everything, including the adapter, so the list never reaches
            // the screen.
            if (textView != null) {
                textView.setText(String.valueOf(list.size()));

                // HistoryCountListener writes to the same totalTV, so counts the adapter reports
                // later replace this initial size.
                HistoryCountListener callback = new HistoryCountListener(activity);
                HistoryAdapter adapter = new HistoryAdapter(activity, list, callback);

                activity.adapter = adapter;

                activity.recyclerView.setAdapter(adapter);
                boolean adLoaded = activity.adLoaded;
                // A banner is requested only while adLoaded is false, and only for a non-empty
                // list with a stored IsPremium of false. An empty list or a premium user hides the
                // container.
                if (!adLoaded) {
                    if (list.size() > 0 && !PrefsUtil.getBoolean2(activity, "IsPremium", false)) {
                        activity.loadBannerAd();
                    } else {
                        activity.adViewContainer.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void e(Object response) {
        TaskDialog dialog = (TaskDialog) this.target;
        String message = (String) response;
        dialog.getClass();
        try {
            dialog.showResult(message);
            // The tag here is "2", while TaskDialogCallback.onTextEntered saves its results with
            // "0".
            dialog.saveTranslation("2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Object h(h5.i_2 result) {
        ((q0_2) target).getClass();
        final Boolean success;

        // Trace: a successful task logs the report id, tries to delete the file and returns true
        // even when the delete fails. A failed task logs its exception and returns false.
        if (result.q()) {
            final z report = (z) result.m();
            od logger = od.u;

            logger.e("Crashlytics report successfully enqueued to DataTransport: " + report.c());

            final File reportFile = report.b();

            if (reportFile.delete()) {
                logger.e("Deleted report file: " + reportFile.getPath());
            } else {
                logger.k("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }

            success = true;

        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", result.l());
            success = false;
        }

        return success;
    }

    @Override
    public final void j(Exception e) {
        // The exception itself is not passed on; handleVisionFailure receives only the fragment.
        MainFragment.handleVisionFailure((MainFragment) target);
    }
}
