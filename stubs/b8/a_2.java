// Stand-in for the Firebase Deferred (outside library); compile-only.
package b8;

public interface a_2 {
    /** DeferredHandler */
    interface a_3 {
        void a(b_2 provider);
    }
}
