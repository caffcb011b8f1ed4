/*
 * Holds a SQL string plus 1-based typed arguments and replays them onto a SqlBinder, recycling
 * instances through a static pool keyed by capacity. Callers obtain() an instance sized for their
 * argument count, bind values by index, let bindTo() apply them, then release() it back. Only the
 * first bindCount slots are replayed, so a reused larger instance ignores its extra slots.
 */
package sqlite;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import sqlapi.SqlProgram;
import sqlframework.SqlBinder;

public final class BoundStatement implements SqlProgram, Closeable {
    /**
     * Keyed by capacity with one instance per key; every access synchronizes on the map itself.
     */
    public static final TreeMap<Integer, BoundStatement> pool = new TreeMap<Integer, BoundStatement>();
    // Per-index bind type: 1 null, 2 long, 3 double, 4 string, 5 blob
    public final int[] bindTypes;
    /**
     * Number of arguments the current SQL uses; bindTo walks indices 1 through this value.
     */
    public int bindCount;

    // Reuses the smallest pooled instance that can hold the requested number of arguments
    public static BoundStatement obtain(int length, String sql) {
        synchronized (pool) {
            // Example: with pooled capacities 2, 5 and 8, a request for 3 takes the 5 and leaves 2
            // and 8; a request for 9 finds nothing and a new instance is allocated.
            Map.Entry<Integer, BoundStatement> entry = pool.ceilingEntry(length);
            if (entry != null) {
                pool.remove(entry.getKey());
                BoundStatement instance = entry.getValue();
                instance.sql = sql;
                // Earlier bind types and values are not reset, so every index up to length has to
                // be bound again before bindTo.
                instance.bindCount = length;
                return instance;
            }
        }
        final BoundStatement instance = new BoundStatement(length);
        instance.sql = sql;
        instance.bindCount = length;
        return instance;
    }

    // Returns this instance to the pool and trims the largest entries once it grows past 15
    public final void release() {
        synchronized (pool) {
            // Another instance with the same capacity is replaced in the map and is then held only
            // by whoever still references it.
            pool.put(capacity, this);

            if (pool.size() > 15) {
                // Example: 16 pooled entries give a limit of 6, so the six largest capacities are
                // dropped and 10 remain.
                int limit = pool.size() - 10;

                for (Iterator<Integer> it = pool.descendingKeySet().iterator(); limit > 0; limit--) {
                    it.next();
                    it.remove();
                }
            }
        }
    }

    public BoundStatement(int capacity) {
        this.capacity = capacity;
        // Each array has capacity + 1 slots because SQL parameter indices start at 1; slot 0 is
        // never used.
        this.bindTypes = new int[capacity + 1];
        this.longValues = new long[capacity + 1];
        this.doubleValues = new double[capacity + 1];
        this.stringValues = new String[capacity + 1];
        this.blobValues = new byte[capacity + 1][];
    }

    public final int capacity;
    public final long[] longValues;
    public final double[] doubleValues;
    public final String[] stringValues;
    public final byte[][] blobValues;
    public volatile String sql;

    @Override
    public final void bindTo(SqlBinder binder) {
        for (int i = 1, loops = bindCount; i <= loops; i++) {
            // An index still at 0, never bound since the arrays were created, matches no case and
            // binds nothing.
            switch (bindTypes[i]) {
                case 1:
                    binder.bindNull(i);
                    break;
                case 5:
                    binder.bindBlob(i, blobValues[i]);
                    break;
                case 2:
                    binder.bindLong(i, longValues[i]);
                    break;
                case 3:
                    binder.bindDouble(i, doubleValues[i]);
                    break;
                case 4:
                    binder.bindString(i, stringValues[i]);
                    break;
            }
        }
    }

    @Override
    public final String getSql() {
        return sql;
    }

    @Override
    public final void close() {
    }

    public final void bindLong(int index, long value) {
        bindTypes[index] = 2;
        longValues[index] = value;
    }

    public final void bindNull(int index) {
        bindTypes[index] = 1;
    }

    public final void bindString(int index, String value) {
        bindTypes[index] = 4;
        stringValues[index] = value;
    }
}
