// Stand-in for Gson's JsonNull (name free; the code never names it).
package l8;

public class n_2 extends l_2 {
    public static final n_2 a = new n_2();

    @Override
    public String toString() {
        return "null";
    }
}
