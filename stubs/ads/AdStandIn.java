// Stand-in helper for the ad SDK (outside library): ad loads and shows complete on the main looper,
// show nothing and touch no network.
// Test hooks (src/main never touches them): failLoads makes loads fail, failShows makes full-screen
// shows fail, grantReward lets a shown rewarded ad earn its reward. By default a rewarded ad earns
// NO reward: the free-use limit is a trial check and stays in force.
package ads;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.c_2;

public final class AdStandIn {
    public static volatile boolean failLoads, failShows, grantReward;

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static d3.j_2 noFill() {
        return new d3.j_2(3, "No fill.");
    }

    // Full-screen show: shown, the reward (if any), dismissed; or failed to show.
    static void show(c_2 callback, boolean shownBefore, Runnable reward) {
        post(() -> {
            if (failShows || shownBefore) {
                callback.g();
                return;
            }
            callback.i();
            if (reward != null) reward.run();
            callback.e();
        });
    }
}
