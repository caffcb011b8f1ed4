// Stand-in for Gson's JsonArray (obfuscated l8.j_2).
package l8;

import java.util.ArrayList;

public class j_2 extends l_2 {
    public final ArrayList<l_2> r = new ArrayList<>();

    @Override
    public String h() {
        if (r.size() == 1) {
            return r.get(0).h();
        }
        throw new IllegalStateException("Array size " + r.size());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (l_2 e : r) {
            if (sb.length() > 1) {
                sb.append(',');
            }
            sb.append(e);
        }
        return sb.append(']').toString();
    }
}
