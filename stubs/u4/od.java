// Stand-in for the Crashlytics Logger (outside library): writes to the Android log.
package u4;

import android.util.Log;

public final class od {
    public static final od u = new od();

    public void e(String message) {
        Log.d("FirebaseCrashlytics", message);
    }

    public void k(String message, Throwable t) {
        Log.w("FirebaseCrashlytics", message, t);
    }
}
