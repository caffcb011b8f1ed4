package com.welvelia.nlentranslator.activity;

import android.content.DialogInterface;

import com.welvelia.nlentranslator.R;

import adapter.FavoriteAdapter;
import app.callbacks.ClearFavoritesListener;
import app.callbacks.FavoriteDialogDismissListener;
import app.main.AppHolder;
import database.FavoriteLoader;

/**
 * Favourites, newest first: total count, search, clear all. A picked row goes back to MainActivity
 * (request 2003) with original, translated and type.
 */
public class FavoriteActivity extends ListScreenActivity {
    public FavoriteAdapter adapter;

    public FavoriteActivity() {
        super(R.layout.activity_favorite, R.string.menu_favorites, R.string.clear_favorites_confirm, "banner-favorite");
    }

    @Override
    void filter(String query) {
        if (adapter != null) {
            adapter.filter(query);
        }
    }

    @Override
    DialogInterface.OnClickListener clearListener() {
        return new ClearFavoritesListener(this);
    }

    @Override
    DialogInterface.OnClickListener dismissListener() {
        return new FavoriteDialogDismissListener();
    }

    @Override
    void load() {
        // TaskDialogCallback fills the list, the total and the banner.
        new FavoriteLoader(AppHolder.getInstance(this), new TaskDialogCallback(this)).execute();
    }
}
