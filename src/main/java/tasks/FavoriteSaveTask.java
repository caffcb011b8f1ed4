package tasks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.main.AppHolder;

/**
 * Saves a translation to Favorite (an existing row with the same Original is replaced) and
 * reports the row id, or -1 on failure.
 */
public final class FavoriteSaveTask extends DbTask<Long> {
    public final ContentValues values = new ContentValues();
    public final Callback callback;

    public interface Callback {
        void onFavoriteToggled(long id);
    }

    public FavoriteSaveTask(AppHolder holder, String original, String translated, String type, Callback callback) {
        super(holder, -1L);
        values.put("Original", original);
        values.put("Translated", translated);
        values.put("Type", type);
        this.callback = callback;
    }

    @Override
    protected Long run(SQLiteDatabase db) {
        return db.insertWithOnConflict("Favorite", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    protected void onPostExecute(Long id) {
        callback.onFavoriteToggled(id);
    }
}
