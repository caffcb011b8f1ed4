// Stand-in for the Play Billing product-details timeout (outside library).
package h2;

import java.util.ArrayList;

public class y_2 implements Runnable {
    private final n0.d listener;

    public y_2(int kind, n0.d listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(u_2.n, new ArrayList());
    }
}
