// Stand-in for the Play Billing client (outside library). Setup succeeds, product details come from
// p_2's two subscriptions, the purchase flow ends "user cancelled" (1) and no purchase exists.
// Test hooks (src/main never touches them): testPurchases (empty) is the store's purchases; only a
// test's own call that adds a Purchase to it makes queryPurchases and the purchase flow report that
// purchase (acknowledging marks it acknowledged there). testDisconnected drops the connection during
// setup; testNoProducts makes the store sell nothing.
package h2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class a_2 {
    public static final List<Purchase> testPurchases = new ArrayList<>();
    public static volatile boolean testDisconnected, testNoProducts;

    public boolean F, B;
    private boolean ready;
    private final g_2 listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public a_2(Context context, g_2 purchasesListener, boolean enablePending) {
        listener = purchasesListener;
    }

    public void j(b_2 stateListener) {
        if (testDisconnected) {
            handler.post(stateListener::b);
            return;
        }
        ready = F = B = true;
        handler.post(() -> stateListener.a(new d(0, "")));
    }

    public boolean g() {
        return ready;
    }

    // Runs the request on the given handler; the stand-in never times out.
    public Future<?> o(Callable<Object> request, long timeoutMs, Runnable onTimeout, Handler h) {
        FutureTask<Object> task = new FutureTask<>(request);
        h.post(task);
        return task;
    }

    public Handler k() {
        return handler;
    }

    public d m() {
        return u_2.g;
    }

    public d h(Activity activity, c_2 params) {
        List<Purchase> bought = new ArrayList<>(testPurchases);
        handler.post(() -> {
            if (bought.isEmpty()) listener.q(new d(1, "User canceled"), null);
            else listener.q(new d(0, ""), bought);
        });
        return new d(0, "");
    }

    public void queryPurchases(String type, f_2 l) {
        List<Purchase> bought = new ArrayList<>(testPurchases);
        handler.post(() -> l.d(bought));
    }

    public void endConnection() {
        ready = false;
    }
}
