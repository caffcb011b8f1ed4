// Stand-in for Retrofit's Callback (obfuscated pa.d): a failure, b response; both on the main thread.
package pa;

public interface d<T> {
    void a(b_2<T> call, Throwable t);

    void b(b_2<T> call, b0_2<T> response);
}
