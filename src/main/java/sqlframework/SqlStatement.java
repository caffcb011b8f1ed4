package sqlframework;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement.
 */
public final class SqlStatement {
    public final SQLiteStatement delegate;

    public SqlStatement(SQLiteStatement delegate) {
        this.delegate = delegate;
    }
}
