package com.welvelia.nlentranslator.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelia.nlentranslator.R;

import adapter.HistoryAdapter;
import app.callbacks.ClearHistoryListener;
import app.callbacks.EmptyEventListener;
import app.callbacks.HistoryDialogDismissListener;
import app.callbacks.LocaleActivity;
import app.main.AppHolder;
import database.HistoryLoader;

/**
 * History, newest first: total count, search, clear all. Rows are shown only: the adapter gives
 * them no pick or delete, so the screen returns no result to MainActivity (request 2002).
 */
public class HistoryActivity extends LocaleActivity {
    static final String BANNER_UNIT = "banner-history";

    public TextView totalTV;
    public HistoryAdapter adapter;
    public RecyclerView recyclerView;
    public boolean adLoaded;
    public View adViewContainer;
    public d3.i_2 adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        if (F() != null) {
            F().s(getString(R.string.menu_history));
            F().m(true);
            F().q(true);
        }
        totalTV = (TextView) findViewById(R.id.total_tv);
        adViewContainer = findViewById(R.id.ad_view_container);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((EditText) findViewById(R.id.search_edit_text)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.clear_all).setOnClickListener(v -> {
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this);
            builder.a.f = getString(R.string.clear_history_confirm);
            builder.c(getString(R.string.dialog_ok), new ClearHistoryListener(this));
            builder.b(getString(R.string.cancel), new HistoryDialogDismissListener());
            builder.a().show();
        });
        // HistoryCallback fills the list, the total and the banner.
        new HistoryLoader(AppHolder.getInstance(this), new HistoryCallback(this)).execute();
    }

    public void loadBannerAd() {
        adLoaded = true;
        adView = new d3.i_2(this);
        adView.setAdUnitId(BANNER_UNIT);
        adView.setAdListener(new EmptyEventListener());
        ((ViewGroup) adViewContainer).addView(adView);
        adView.loadAd();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.a();
        }
    }
}
