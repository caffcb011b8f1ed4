// Stand-in for the remote-config ConfigCacheClient (outside library): a container cached as a
// task over an in-memory storage.
package j8;

import h5.i_2;
import h5.l_2;

public final class f_2 {
    public i_2<g_2> c;
    public final Storage b = new Storage();

    public static final class Storage {
        g_2 stored;

        /** clear */
        public void a() {
            stored = null;
        }
    }

    /** get */
    public synchronized i_2<g_2> b() {
        if (c == null || (c.p() && !c.q())) c = l_2.e(b.stored);
        return c;
    }

    /** put */
    public synchronized i_2<g_2> d(g_2 container) {
        b.stored = container;
        c = l_2.e(container);
        return c;
    }
}
