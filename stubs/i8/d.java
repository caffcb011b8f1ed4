// Stand-in for FirebaseRemoteConfig (outside library). No server: the fetched values are the
// stand-in's defaults, so HelpType is 0 unless set.
// Calls for SplashActivity and tests:
//   i8.d.getInstance()                 the one instance (a field `remoteConfig` of SplashActivity)
//   getInstance().fetchAndActivate()   i_2<Boolean>, completes on the main looper (idle it)
//   getInstance().b()                  long HelpType of the activated config (default 0 when none)
//   i8.d.setHelpType(long)             static; the value the next fetch hands over (tests: 0/1/2)
// fetchAndActivate runs the library's own steps: fetch → TaskCallbackHandler.g, then
// NativeAdHandler.g (activate) → z2.u_2 → MultiCallback.h.
package i8;

import app.callbacks.NativeAdHandler;

import com.google.firebase.remoteconfig.internal.b_2;

import h5.i_2;
import h5.k_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class d {
    private static d instance;
    private static long helpType;

    public r6.c_2 b = new r6.c_2();
    public final Executor c = k_2.a;
    /** fetched and activated configs */
    public final j8.f_2 d = new j8.f_2();
    public final j8.f_2 e = new j8.f_2();

    public static synchronized d getInstance() {
        if (instance == null) instance = new d();
        return instance;
    }

    public static void setHelpType(long value) {
        helpType = value;
    }

    public i_2<Boolean> fetchAndActivate() {
        JSONObject configs = new JSONObject();
        try {
            configs.put("HelpType", helpType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return b_2.a(this, new j8.g_2(configs, new JSONArray())).r(c, new NativeAdHandler(this));
    }

    /** getLong("HelpType"): the activated value, else the default 0 (the setter's value is only fetched). */
    public long b() {
        i_2<j8.g_2> activated = e.b();
        j8.g_2 config = activated.q() ? activated.m() : null;
        return config == null ? 0L : config.a.optLong("HelpType", 0L);
    }

    /** The experiments as maps of their string values. */
    public static List e(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            list.add(map);
        }
        return list;
    }
}
