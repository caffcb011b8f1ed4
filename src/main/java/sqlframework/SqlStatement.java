/*
 * Adapts an SQLiteStatement to SqlBinder so a SqlProgram's bindTo can fill it; each method
 * forwards the index and value unchanged, so SQLite's index range applies.
 */
package sqlframework;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement; its arguments are bound (1-based) straight onto the SQLite statement.
 */
public final class SqlStatement implements SqlBinder {
    public final SQLiteStatement delegate;

    public SqlStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }

    @Override
    public void bindNull(int index) {
        delegate.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        delegate.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        delegate.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        // The SQLite statement rejects a null string with IllegalArgumentException; null arguments
        // must use bindNull, and bindBlob behaves the same way.
        delegate.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        delegate.bindBlob(index, value);
    }
}
