// Stand-in for the transport SQLiteEventStore (outside library); compile-only.
package z2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public abstract class x implements d, c_2 {
    public final Clock clock = System::currentTimeMillis;

    public interface Clock {
        long getTime();
    }

    /** a transaction body */
    public interface a_2 {
        Object apply(Object database);
    }

    /** the context row id, or null */
    public static Long u(SQLiteDatabase db, s2.s context) {
        try (Cursor c = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ?", new String[]{context.a})) {
            return c.moveToNext() ? c.getLong(0) : null;
        }
    }

    public abstract SQLiteDatabase t();
}
