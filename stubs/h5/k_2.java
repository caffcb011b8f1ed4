// Stand-in for the Play services TaskExecutors (outside library).
package h5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k_2 {
    /** MAIN_THREAD: posts to the main looper (a new Handler per call survives Robolectric resets). */
    public static final Executor a = r -> new Handler(Looper.getMainLooper()).post(r);

    private k_2() {}
}
