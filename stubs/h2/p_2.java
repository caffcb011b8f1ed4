// Stand-in for the Play Billing product-details request (outside library). The store catalogue is
// the app's two subscriptions (none when a test sets a_2.testNoProducts); unknown ids are left out,
// as the store does.
package h2;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

public class p_2 implements Callable<Object> {
    static final Map<String, String> PRICES = Map.of("upgrade_premium", "€1.99", "upgrade_premium_2", "€8.99");

    private final h_2 params;
    private final n0.d listener;

    public p_2(a_2 client, h_2 params, n0.d listener, int kind) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        ArrayList<e_2> details = new ArrayList<>();
        for (h_2.b_2 product : params.a) {
            String price = a_2.testNoProducts ? null : PRICES.get(product.a);
            if (price != null) details.add(new e_2(product.a, product.b, price));
        }
        listener.a(new d(0, ""), details);
        return null;
    }
}
