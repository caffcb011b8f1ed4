/*
 * Wraps an SQLiteDatabase, as returned by Database.OpenHelper; it adds no behavior.
 */
package sqlframework;

import android.database.sqlite.SQLiteDatabase;

/**
 * An open database connection.
 */
public final class SqlConnection {
    public final SQLiteDatabase delegate;

    public SqlConnection(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }
}
