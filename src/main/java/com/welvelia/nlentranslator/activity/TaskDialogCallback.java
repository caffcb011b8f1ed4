/*
 * Four callbacks on one target, which each method casts for itself: TaskDialog for onTextEntered,
 * d7.a_2 for b, FavoriteActivity for showFavorites and w7.h_2 for h. onTextEntered saves a
 * non-empty online result with tag "0" or falls back to initTranslator, and showFavorites does for
 * favorites what HistoryCallback.showHistory does for history.
 */
package com.welvelia.nlentranslator.activity;

import android.view.View;
import android.widget.TextView;

import adapter.FavoriteAdapter;

import com.welvelia.nlentranslator.util.TaskDialog;

import database.FavoriteLoader;
import tasks.OnlineTranslateTask;

import app.main.PrefsUtil;

import java.util.ArrayList;

public final class TaskDialogCallback implements FavoriteLoader.Callback, OnlineTranslateTask.Callback, g7.b_2, h5.a_2 {
    public final Object target;

    public TaskDialogCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onTextEntered(String text) {
        TaskDialog dialog = (TaskDialog) this.target;

        dialog.getClass();
        try {
            if (text != null && !text.isEmpty()) {
                dialog.showResult(text);
                dialog.saveTranslation("0");
            } else {
                dialog.initTranslator();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void b(g7.a_2 handler) {
        d7.a_2 proxy = (d7.a_2) this.target;
        // Locking on proxy keeps the type check on c, the add to d and the call to c.b together
        // when several threads register handlers.
        synchronized (proxy) {
            // The handler is also kept in d only when c is a g7.c_2; either way, every handler is
            // passed to c.b.
            if (proxy.c instanceof g7.c_2) {
                proxy.d.add(handler);
            }

            proxy.c.b(handler);
        }
    }

    @Override
    public final void showFavorites(ArrayList list) {
        FavoriteActivity activity = (FavoriteActivity) this.target;

        activity.getClass();
        try {
            TextView textView = activity.totalTV;
            // A null totalTV skips the adapter and banner setup; FavoriteCountListener later
            // writes changed counts to this same label.
            if (textView != null) {
                textView.setText(String.valueOf(list.size()));

                FavoriteCountListener callback = new FavoriteCountListener(activity);
                FavoriteAdapter adapter = new FavoriteAdapter(activity, list, callback);

                activity.adapter = adapter;
                activity.recyclerView.setAdapter(adapter);
                if (!activity.adLoaded) {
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
    public final Object h(h5.i_2 task) {
        // Same as ClipboardCallback.h: returns the Context of the target's c field.
        return ((w7.h_2) target).c.getContext();
    }
}
