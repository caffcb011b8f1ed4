// Stand-in for the Play Billing acknowledge request (outside library): nothing remote. The store's
// purchase with that token (a_2.testPurchases) becomes acknowledged and the answer is OK; an unknown
// token answers "item not owned" (8).
package h2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.j10;
import com.google.android.gms.internal.ads.v11;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.Callable;

public class z implements Callable<Object> {
    private final j10 params;
    private final v11 listener;

    public z(a_2 client, j10 params, v11 listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() throws Exception {
        List<Purchase> store = a_2.testPurchases;
        for (int i = 0; i < store.size(); i++) {
            Purchase purchase = store.get(i);
            JSONObject json = new JSONObject(purchase.c.toString());
            if (params.r.equals(json.optString("token", json.optString("purchaseToken")))) {
                store.set(i, new Purchase(json.put("acknowledged", true).toString(), ""));
                listener.a(new d(0, ""));
                return null;
            }
        }
        listener.a(new d(8, "Item not owned"));
        return null;
    }
}
