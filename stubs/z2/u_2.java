// Stand-in for the remote-config activate continuation (outside library): puts the fetched
// container into the activated cache, then MultiCallback.h clears the fetched one.
package z2;

import app.callbacks.MultiCallback;

import h5.a_2;
import h5.i_2;
import h5.l_2;

public final class u_2 implements a_2 {
    private final i8.d config;
    private final i_2<j8.g_2> fetched;

    /** activated is read by the real library for a freshness check; every fetch here is new. */
    public u_2(i8.d config, i_2<j8.g_2> fetched, i_2<j8.g_2> activated) {
        this.config = config;
        this.fetched = fetched;
    }

    @Override
    public Object h(i_2 both) {
        if (!fetched.q() || fetched.m() == null) return l_2.e(false);
        return config.e.d(fetched.m()).i(config.c, new MultiCallback(config));
    }
}
