/*
 * Reads the Favorite table on a background thread through DbTask and hands the rows, highest Id
 * first, to the callback on the UI thread in onPostExecute; if the query fails, DbTask returns the
 * empty list given to super, so the callback still runs.
 */
package database;

import android.database.sqlite.SQLiteDatabase;

import com.welvelia.nlentranslator.model.TranslationItem;

import java.util.ArrayList;

import app.main.AppHolder;
import tasks.DbTask;

/**
 * Loads every Favorite row, newest first; a failure gives an empty list.
 */
public final class FavoriteLoader extends DbTask<ArrayList<TranslationItem>> {
    public final Callback callback;

    public interface Callback {
        void showFavorites(ArrayList list);
    }

    public FavoriteLoader(AppHolder holder, Callback callback) {
        super(holder, new ArrayList<>());
        this.callback = callback;
    }

    @Override
    protected ArrayList<TranslationItem> run(SQLiteDatabase db) {
        // Favorite has no TransType column.
        return readItems(db, "SELECT Id, Original, Translated, Type, NULL FROM Favorite ORDER BY Id DESC");
    }

    @Override
    protected void onPostExecute(ArrayList<TranslationItem> list) {
        callback.showFavorites(list);
    }
}
