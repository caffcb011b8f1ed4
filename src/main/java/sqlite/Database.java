/*
 * Wraps an SQLiteOpenHelper so connections come out as SqlConnection objects through openHelper,
 * with a check that callers run to keep database work off the UI thread.
 */
package sqlite;

import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import sqlframework.SqlConnection;

/**
 * A database reached through an open helper, for StatementCache.
 */
public class Database {
    public final OpenHelper openHelper;

    public Database(SQLiteOpenHelper helper) {
        this.openHelper = new OpenHelper(helper);
    }

    public void assertNotMainThread() {
        // Comparing loopers detects the UI thread, where this throws IllegalStateException.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot access the database on the main thread");
        }
    }

    public void assertNotSuspendingTransaction() {
    }

    public static final class OpenHelper {
        public final SQLiteOpenHelper helper;

        public OpenHelper(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public Object getWritableDatabase() {
            // Typed as Object, so callers cast; each call builds a new SqlConnection.
            return new SqlConnection(helper.getWritableDatabase());
        }
    }
}
