// Stand-in for the Play Billing result constants (outside library).
package h2;

public final class u_2 {
    public static final d a = new d(-1, "Service disconnected");
    public static final d g = new d(-1, "Client is not ready");
    public static final d l = new d(-2, "Feature not supported");
    public static final d n = new d(-3, "Timeout");
}
