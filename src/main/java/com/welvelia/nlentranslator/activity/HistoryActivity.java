package com.welvelia.nlentranslator.activity;

import android.content.DialogInterface;

import com.welvelia.nlentranslator.R;

import adapter.HistoryAdapter;
import app.callbacks.ClearHistoryListener;
import app.callbacks.HistoryDialogDismissListener;
import app.main.AppHolder;
import database.HistoryLoader;

/**
 * History, newest first: total count, search, clear all. Rows are shown only: the adapter gives
 * them no pick or delete, so the screen returns no result to MainActivity (request 2002).
 */
public class HistoryActivity extends ListScreenActivity {
    public HistoryAdapter adapter;

    public HistoryActivity() {
        super(R.layout.activity_history, R.string.menu_history, R.string.clear_history_confirm, "banner-history");
    }

    @Override
    void filter(String query) {
        if (adapter != null) {
            adapter.filter(query);
        }
    }

    @Override
    DialogInterface.OnClickListener clearListener() {
        return new ClearHistoryListener(this);
    }

    @Override
    DialogInterface.OnClickListener dismissListener() {
        return new HistoryDialogDismissListener();
    }

    @Override
    void load() {
        // HistoryCallback fills the list, the total and the banner.
        new HistoryLoader(AppHolder.getInstance(this), new HistoryCallback(this)).execute();
    }
}
