// Stand-in for Gson's JsonObject (obfuscated l8.o).
package l8;

import java.util.LinkedHashMap;
import java.util.Map;

public class o extends l_2 {
    public final LinkedHashMap<String, l_2> r = new LinkedHashMap<>();

    public void i(String key, l_2 value) {
        r.put(key, value == null ? n_2.a : value);
    }

    @Override
    public o g() {
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, l_2> e : r.entrySet()) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            // Android's org.json quoting escapes '/' in keys, which Gson leaves as it is.
            sb.append(org.json.JSONObject.quote(e.getKey())).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
