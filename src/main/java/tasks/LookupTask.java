package tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.main.AppHolder;

/**
 * Looks the text up among saved translations, History first, then Favorite. The callback gets
 * the stored translation as saved (a "\n###dict" marker included) or "" when there is none.
 */
public final class LookupTask extends DbTask<String> {
    public final Callback callback;
    public final String text;
    public final String lang;

    public interface Callback {
        // The cached translation, or "" when nothing is stored.
        void onTextResult(String text);
    }

    public LookupTask(AppHolder holder, Callback callback, String text, String lang) {
        super(holder, "");
        this.callback = callback;
        this.text = text;
        this.lang = lang;
    }

    @Override
    protected String run(SQLiteDatabase db) {
        for (String table : new String[]{"History", "Favorite"}) {
            try (Cursor c = db.rawQuery("SELECT Translated FROM " + table + " WHERE Original=? AND Type=? LIMIT 1", new String[]{text, lang})) {
                if (c.moveToFirst() && c.getString(0) != null) {
                    return c.getString(0);
                }
            }
        }
        return "";
    }

    @Override
    protected void onPostExecute(String result) {
        callback.onTextResult(result);
    }
}
