// Stand-in for the Play Billing result (outside library): response code and debug message.
package h2;

public class d {
    public final int a;
    public final String b;

    public d(int code, String message) {
        a = code;
        b = message;
    }
}
