/*
 * Holds two untyped slots, primary and secondary, whose meaning depends on which constructor
 * filled them and which interface method reads them. The int constructor either stores a context
 * so a cache directory can be built later, or creates the SQLite open helper. getInstance builds a
 * shared holder the second way on first call and returns it on later calls. Each override casts
 * the slots to the types it expects, so calling a method on a holder filled for another purpose
 * throws ClassCastException.
 */
package app.main;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.gms.internal.ads.at1;
import com.google.android.gms.internal.ads.bj2;
import com.google.android.gms.internal.ads.bm1;
import com.google.android.gms.internal.ads.dq2;
import com.google.android.gms.internal.ads.f8_2;
import com.google.android.gms.internal.ads.il1;
import com.google.android.gms.internal.ads.iq2;
import com.google.android.gms.internal.ads.je0;
import com.google.android.gms.internal.ads.jq2;
import com.google.android.gms.internal.ads.pq2;
import com.google.android.gms.internal.ads.r60;
import com.google.android.gms.internal.ads.x60;
import com.google.android.gms.internal.ads.xs1;
import com.google.android.gms.internal.ads.xt1;
import com.google.android.gms.internal.ads.yt1;
import com.google.android.gms.internal.ads.zz0;

import java.io.File;

import support.IndexedAction;

public final class AppHolder implements f8_2, il1, zz0, jq2 {
    /**
     * Shared holder set by getInstance; it is public and not final, so other code can replace it.
     */
    public static AppHolder instance;
    public Object primary;
    public Object secondary;

    // Type 1 holds a context for the cache directory; any other type holds the database helper.
    public AppHolder(Context context, int type) {
        // primary starts null because a() treats null as not yet built.
        if (type == 1) {
            this.primary = null;
            this.secondary = context;
        } else {
            // secondary is left null on this path.
            DatabaseHelper databaseHelper = new DatabaseHelper(context);
            this.primary = databaseHelper;
        }
    }

    public AppHolder() {
    }

    /**
     * Fills both slots as given, with no type check; the override that later reads them does the
     * casts.
     */
    public AppHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    // =========================================================================
    // STATIC SINGLETON 
    // =========================================================================
    public static synchronized AppHolder getInstance(Context context) {
        // The method is synchronized, so concurrent first calls create only one holder; the first
        // caller's context goes to the helper and later contexts are ignored.
        if (instance == null) {
            instance = new AppHolder(context, 0);
        }
        return instance;
    }

    // =========================================================================
    // CUSTOM FUNCTIONS
    // =========================================================================
    
    public final void closeDatabase() {
        try {
            // A null secondary is skipped, and any failure during close is logged instead of
            // thrown.
            if (this.secondary != null) {
                ((SQLiteDatabase) this.secondary).close();
            }
        } catch (Exception e) {
            Log.e("ss", "error");
        }
    }

    // =========================================================================
    // INTERFACE OVERRIDES
    // =========================================================================

    @Override
    public File a() {
        // The first call builds the File from the context in secondary and caches it in primary,
        // so later calls return the same object; it needs a holder made with type 1, and the
        // directory itself is not created here.
        if (this.primary == null) {
            this.primary = new File(((Context) this.secondary).getCacheDir(), "volley");
        }
        return (File) this.primary;
    }

    @Override
    public bm1 a_6() {
        // Reads primary as x60 and secondary as il1, and calls the il1's own a_6 for one of the
        // arguments.
        x60 x60Var = (x60) this.primary;
        il1 il1Var = (il1) this.secondary;
        return new r60(x60Var.t, il1Var.a_6(), x60Var.G, x60Var.H, x60Var, new IndexedAction(2, x60Var));
    }

    @Override
    public yt1 b(int dataType, je0 gridMark, int[] positions) {
        // Reads the slots as a dq2 and a package name string; positions must hold at least one
        // element, since positions[0] is read.
        dq2 source = (dq2) this.primary;
        String packageName = (String) this.secondary;
        
        xt1 defaultValue = pq2.j;
        xs1 builder = at1.o();
        int i = 0;
        while (true) {
            // Throws NullPointerException at once if gridMark is null.
            gridMark.getClass();
            if (i > 0) {
                return builder.t();
            }
            builder.q(new iq2(dataType, gridMark, i, source, positions[i], packageName));
            i++;
        }
    }

    @Override
    public void e_5(Object obj) {
        bj2 rootCellInfo = (bj2) obj;
    }
}
