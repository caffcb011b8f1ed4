/*
 * Reads the History table in the background through DbTask, rows ordered by descending Id, and
 * passes them to showHistory in onPostExecute; unlike Favorite, TransType is read from the table,
 * and a failed query delivers the empty fallback list.
 */
package database;

import android.database.sqlite.SQLiteDatabase;

import com.welvelia.nlentranslator.model.TranslationItem;

import java.util.ArrayList;

import app.main.AppHolder;
import tasks.DbTask;

/**
 * Loads every History row, newest first; a failure gives an empty list.
 */
public final class HistoryLoader extends DbTask<ArrayList<TranslationItem>> {
    public final Callback callback;

    public interface Callback {
        void showHistory(ArrayList list);
    }

    public HistoryLoader(AppHolder holder, Callback callback) {
        super(holder, new ArrayList<>());
        this.callback = callback;
    }

    @Override
    protected ArrayList<TranslationItem> run(SQLiteDatabase db) {
        return readItems(db, "SELECT Id, Original, Translated, Type, TransType FROM History ORDER BY Id DESC");
    }

    @Override
    protected void onPostExecute(ArrayList<TranslationItem> list) {
        callback.showHistory(list);
    }
}
