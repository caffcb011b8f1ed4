// Stand-in for the Play Billing acknowledge timeout (outside library).
package h2;

import com.google.android.gms.internal.ads.v11;

public class j_2 implements Runnable {
    private final v11 listener;

    public j_2(int kind, v11 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(u_2.n);
    }
}
