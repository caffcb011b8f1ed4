// Stand-in for Gson's JsonPrimitive (obfuscated l8.q_2): a string, number or boolean.
package l8;

public class q_2 extends l_2 {
    final Object value;

    public q_2(String value) {
        this.value = value;
    }

    public q_2(Number value) {
        this.value = value;
    }

    public q_2(Boolean value) {
        this.value = value;
    }

    @Override
    public String h() {
        return value.toString();
    }

    @Override
    public String toString() {
        return value instanceof String ? org.json.JSONObject.quote((String) value) : value.toString();
    }
}
