// Stand-in for Gson's JsonElement (obfuscated l8.l_2): a JSON tree node with compact serialisation.
package l8;

import java.util.List;
import java.util.Map;

public abstract class l_2 {
    /** As a JSON object. */
    public o g() {
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    /** As a string. */
    public String h() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    /** Converts a List/Map/String/Number/Boolean/null value into a tree. */
    public static l_2 from(Object v) {
        if (v == null) {
            return n_2.a;
        }
        if (v instanceof l_2) {
            return (l_2) v;
        }
        if (v instanceof Map) {
            o obj = new o();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                obj.i(String.valueOf(e.getKey()), from(e.getValue()));
            }
            return obj;
        }
        if (v instanceof List) {
            j_2 arr = new j_2();
            for (Object e : (List<?>) v) {
                arr.r.add(from(e));
            }
            return arr;
        }
        if (v instanceof Number) {
            return new q_2((Number) v);
        }
        if (v instanceof Boolean) {
            return new q_2((Boolean) v);
        }
        return new q_2(v.toString());
    }
}
