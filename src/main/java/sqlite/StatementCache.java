/*
 * Shares one compiled statement among callers of acquire() and falls back to compiling a fresh
 * statement whenever the shared one is taken. Subclasses supply the SQL through getSql(). Callers
 * pass each statement back to release() when done so the shared one can be handed out again.
 */
package sqlite;

import android.database.sqlite.SQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlframework.SqlConnection;
import sqlframework.SqlStatement;

public abstract class StatementCache {
    public final Database database;

    public StatementCache(Database database) {
        this.database = database;
    }

    /**
     * volatile so a statement compiled on one thread is visible to the next caller on another
     * thread.
     */
    public volatile SqlStatement cachedStatement;
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    // Hands out the shared statement while it is free; otherwise compiles a new one
    public final SqlStatement acquire() {
        database.assertNotMainThread();
        // Only one caller can win this swap until release() resets the flag; the others compile
        // their own statement.
        boolean isCached = inUse.compareAndSet(false, true);
        if (isCached) {
            // The shared statement is compiled on first use and kept for later callers.
            if (cachedStatement == null) {
                String compiledSql = getSql();
                database.assertNotMainThread();
                database.assertNotSuspendingTransaction();
                SqlConnection connection = (SqlConnection) database.openHelper.getWritableDatabase();
                SQLiteStatement statement = connection.delegate.compileStatement(compiledSql);
                cachedStatement = new SqlStatement(statement);
            }
            return cachedStatement;
        } else {
            String compiledSql = getSql();
            database.assertNotMainThread();
            database.assertNotSuspendingTransaction();
            SqlConnection connection = (SqlConnection) database.openHelper.getWritableDatabase();
            SQLiteStatement statement = connection.delegate.compileStatement(compiledSql);
            return new SqlStatement(statement);
        }
    }

    public final void release(SqlStatement statement) {
        // Only the shared statement clears the flag; a fallback statement passed in changes
        // nothing.
        if (statement == cachedStatement) {
            inUse.set(false);
        }
    }

    public abstract String getSql();
}
