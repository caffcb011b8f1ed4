// Stand-in for the ad SDK's LoadAdError (outside library).
package d3;

public class j_2 {
    public final int a;
    public final String b;

    public j_2(int code, String message) {
        a = code;
        b = message;
    }
}
