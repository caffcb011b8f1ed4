// Stand-in for the remote-config ConfigFetchHandler (outside library). No server: the fetched
// container is the one handed in, stored in the fetched cache.
package com.google.firebase.remoteconfig.internal;

import com.welvelia.nlentranslator.fragment.TaskCallbackHandler;

import h5.i_2;

public final class b_2 {
    private b_2() {}

    /** FetchResponse */
    public static final class a_2 {
        public final j8.g_2 a;

        public a_2(j8.g_2 fetched) {
            a = fetched;
        }
    }

    public static i_2<a_2> a(i8.d config, j8.g_2 fetched) {
        return config.d.d(fetched).r(config.c, new TaskCallbackHandler(new a_2(fetched)));
    }
}
