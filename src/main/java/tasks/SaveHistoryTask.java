package tasks;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.main.AppHolder;

/**
 * Saves a translation to History. Original is UNIQUE, so saving the same text again replaces its
 * row, which then gets the newest Id. Empty texts are not saved.
 */
public final class SaveHistoryTask extends DbTask<Long> {
    public final ContentValues values = new ContentValues();

    public SaveHistoryTask(AppHolder holder, String original, String translated, String type, String transType) {
        super(holder, -1L);
        values.put("Original", original);
        values.put("Translated", translated);
        values.put("Type", type);
        values.put("TransType", transType);
    }

    @Override
    protected Long run(SQLiteDatabase db) {
        if (TextUtils.isEmpty(values.getAsString("Original")) || TextUtils.isEmpty(values.getAsString("Translated"))) {
            return -1L;
        }
        return db.insertWithOnConflict("History", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
