// Stand-in for the transport WorkInitializer (outside library); compile-only.
package y2;

public final class o {
    public z2.d b;
    public Scheduler c;

    public interface Scheduler {
        void a(s2.s context, int attempt);
    }
}
