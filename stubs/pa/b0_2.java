// Stand-in for Retrofit's Response (obfuscated pa.b0_2): HTTP code and converted body (null unless 2xx).
package pa;

public class b0_2<T> {
    public final int code;
    public final T b;

    public b0_2(int code, T b) {
        this.code = code;
        this.b = b;
    }

    /** isSuccessful: 2xx. */
    public boolean a() {
        return code >= 200 && code < 300;
    }
}
