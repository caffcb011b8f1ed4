/*
 * Shared base for the two list screens: a subclass passes its layout, title, confirm text and
 * banner unit to the constructor, and supplies filtering, the clear-all listeners and the loader.
 * onCreate finds the views, wires the search box to filter and the clear-all button to a confirm
 * dialog, and calls load last. That order means the callback, which fills totalTV and recyclerView
 * and may call loadBannerAd, finds those fields already set. onDestroy releases the banner only if
 * loadBannerAd made one.
 */
package com.welvelia.nlentranslator.activity;

import android.content.DialogInterface;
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

import app.callbacks.EmptyEventListener;
import app.callbacks.LocaleActivity;

/**
 * The History and Favourites screens: a list newest first, its total count, a search box, clear all
 * (with a confirm dialog) and a banner that the loader's callback asks for.
 */
public abstract class ListScreenActivity extends LocaleActivity {
    public TextView totalTV;
    public RecyclerView recyclerView;
    public boolean adLoaded;
    public View adViewContainer;
    public d3.i_2 adView;
    /**
     * Resource ids from the subclass; FavoriteActivity, for one, passes its favourite layout, its
     * title and its clear-confirm string.
     */
    private final int layout, title, confirm;
    private final String bannerUnit;

    ListScreenActivity(int layout, int title, int confirm, String bannerUnit) {
        this.layout = layout;
        this.title = title;
        this.confirm = confirm;
        this.bannerUnit = bannerUnit;
    }

    /** Shows only the rows matching the query. */
    abstract void filter(String query);

    /** The confirm dialog's OK and Cancel listeners. */
    abstract DialogInterface.OnClickListener clearListener();

    abstract DialogInterface.OnClickListener dismissListener();

    /** Starts the loader whose callback fills the list, the total and the banner. */
    abstract void load();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        if (F() != null) {
            F().s(getString(title));
            F().m(true);
            F().q(true);
        }
        totalTV = findViewById(R.id.total_tv);
        adViewContainer = findViewById(R.id.ad_view_container);
        recyclerView = findViewById(R.id.recycler_view);
        // Vertical and not reversed, so the newest-first order comes from the data the loader
        // hands over, not from the layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((EditText) findViewById(R.id.search_edit_text)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters on the whole current text; clearing the box passes an
                // empty string.
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The listeners are asked for anew on each tap, so every dialog gets fresh ones.
        findViewById(R.id.clear_all).setOnClickListener(v -> {
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this);
            builder.a.f = getString(confirm);
            builder.c(getString(R.string.dialog_ok), clearListener());
            builder.b(getString(R.string.cancel), dismissListener());
            builder.a().show();
        });
        load();
    }

    public void loadBannerAd() {
        // Set before the load starts, so adLoaded is true even if the load later fails.
        adLoaded = true;
        adView = new d3.i_2(this);
        adView.setAdUnitId(bannerUnit);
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
        // adView stays null until loadBannerAd runs, so a screen whose callback never asked for a
        // banner skips this.
        if (adView != null) {
            adView.a();
        }
    }
}
