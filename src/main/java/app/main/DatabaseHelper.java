/*
 * Creates and versions the app's SQLite database with two tables, Favorite and History, each keyed
 * by an autoincrement Id and unique on the Original text.
 */
package app.main;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        // Version 1; raising it makes onUpgrade drop both tables, so every saved row is lost.
        super(context, "NlEnTranslator", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS Favorite(Id INTEGER PRIMARY KEY AUTOINCREMENT, Original TEXT UNIQUE, Translated TEXT, Type TEXT);");
        // UNIQUE on Original lets each source text appear at most once in the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS History(Id INTEGER PRIMARY KEY AUTOINCREMENT, Original TEXT UNIQUE, Translated TEXT, Type TEXT, TransType TEXT);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Favorite");
        db.execSQL("DROP TABLE IF EXISTS History");
        onCreate(db);
    }
}
