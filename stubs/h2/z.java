// Stand-in for the Play Billing acknowledge request (outside library): nothing remote, it reports OK.
package h2;

import com.google.android.gms.internal.ads.j10;
import com.google.android.gms.internal.ads.v11;

import java.util.concurrent.Callable;

public class z implements Callable<Object> {
    private final v11 listener;

    public z(a_2 client, j10 params, v11 listener) {
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.a(new d(0, ""));
        return null;
    }
}
