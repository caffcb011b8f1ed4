// Stand-in for the remote-config ConfigContainer (outside library): configs and experiments.
package j8;

import org.json.JSONArray;
import org.json.JSONObject;

public final class g_2 {
    public final JSONObject a;
    public final JSONArray d;

    public g_2(JSONObject configs, JSONArray experiments) {
        a = configs;
        d = experiments;
    }
}
