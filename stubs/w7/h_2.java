// Stand-in for FirebaseFunctions (outside library): its executor, context provider and the
// "provider installed" task that starts each call chain.
package w7;

import app.callbacks.FirebaseTokenCallback;

import h5.i_2;
import h5.j_2;
import h5.k_2;
import h5.l_2;

import java.util.concurrent.Executor;

public final class h_2 {
    public static final j_2<Void> i = new j_2<>();

    static {
        i.d(null);
    }

    public final Executor d = k_2.a;
    public final ContextProvider c = new ContextProvider();

    public static final class ContextProvider {
        /** The call context: the App Check token, none here (no App Check provider). */
        public i_2 getContext() {
            return l_2.e(new x6.a_2(null, null)).r(Runnable::run, new FirebaseTokenCallback(null));
        }
    }
}
