// Stand-in for the App Check token result (outside library).
package x6;

public final class a_2 {
    private final Object error;
    private final String token;

    public a_2(Object error, String token) {
        this.error = error;
        this.token = token;
    }

    /** The error, null when the token is fine. */
    public Object a() {
        return error;
    }

    public String b() {
        return token;
    }
}
