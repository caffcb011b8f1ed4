/*
 * Keeps one application-wide registry of receivers and their filters. sendBroadcast checks each
 * filter against the intent, posts onReceive for each match to the main looper, and returns
 * whether any matched. Delivery happens after the call returns, so a receiver unregistered in
 * between can still get the intent.
 */
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In-app broadcasts: an intent goes to every registered receiver whose filter matches it, on the
 * main thread.
 */
public final class BroadcastHub {
    private static BroadcastHub instance;
    private final Context context;
    /**
     * Insertion order sets delivery order. Registering the same receiver again replaces its filter
     * without moving it.
     */
    private final LinkedHashMap<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<>();

    private BroadcastHub(Context context) {
        this.context = context;
    }

    public static synchronized BroadcastHub getInstance(Context context) {
        if (instance == null) {
            // Holds the application context, so the singleton never keeps a screen alive.
            instance = new BroadcastHub(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    public synchronized boolean sendBroadcast(Intent intent) {
        boolean matched = false;
        Handler main = new Handler(Looper.getMainLooper());
        for (Map.Entry<BroadcastReceiver, IntentFilter> entry : receivers.entrySet()) {
            if (entry.getValue().match(context.getContentResolver(), intent, false, "BroadcastHub") >= 0) {
                BroadcastReceiver receiver = entry.getKey();
                main.post(() -> receiver.onReceive(context, intent));
                matched = true;
            }
        }
        return matched;
    }
}
