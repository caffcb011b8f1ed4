package tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import com.welvelia.nlentranslator.model.TranslationItem;

import java.util.ArrayList;

import app.main.AppHolder;
import app.main.DatabaseHelper;

/**
 * One database step in the background, done the way the app's other database code does it: the
 * shared handle is kept in holder.secondary under the holder's lock and closed afterwards; any
 * failure closes it and gives the fallback value.
 */
public abstract class DbTask<R> extends AsyncTask<Void, Void, R> {
    public final AppHolder holder;
    public final R fallback;

    protected DbTask(AppHolder holder, R fallback) {
        this.holder = holder;
        this.fallback = fallback;
    }

    protected abstract R run(SQLiteDatabase db);

    @Override
    protected final R doInBackground(Void... voids) {
        synchronized (holder) {
            try {
                SQLiteDatabase db = ((DatabaseHelper) holder.primary).getWritableDatabase();
                holder.secondary = db;
                R result = run(db);
                db.close();
                return result;
            } catch (Exception e) {
                Log.e("DbTask", "database step failed", e);
                holder.closeDatabase();
                return fallback;
            }
        }
    }

    // Rows of a query whose columns are Id, Original, Translated, Type, TransType.
    protected static ArrayList<TranslationItem> readItems(SQLiteDatabase db, String sql) {
        ArrayList<TranslationItem> list = new ArrayList<>();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                list.add(new TranslationItem(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
            }
        }
        return list;
    }
}
