// Stand-in for the remote-config ConfigFetchHandler (outside library). No server: the fetched
// container is the one handed in, stored in the fetched cache.
// Test hook: fetchFailure (null; src/main never touches it). When a test sets it, the fetch fails
// with it, as a real fetch fails without a server.
package com.google.firebase.remoteconfig.internal;

import com.welvelia.nlentranslator.fragment.TaskCallbackHandler;

import h5.i_2;

public final class b_2 {
    public static volatile Exception fetchFailure;

    private b_2() {}

    /** FetchResponse */
    public static final class a_2 {
        public final j8.g_2 a;

        public a_2(j8.g_2 fetched) {
            a = fetched;
        }
    }

    public static i_2<a_2> a(i8.d config, j8.g_2 fetched) {
        Exception failure = fetchFailure;
        if (failure != null) return h5.l_2.a(failure);
        return config.d.d(fetched).r(config.c, new TaskCallbackHandler(new a_2(fetched)));
    }
}
