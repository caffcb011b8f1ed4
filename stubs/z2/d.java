// Stand-in for the transport EventStore (outside library); compile-only.
package z2;

public interface d {
    /** cleanUp */
    int f();

    /** loadActiveContexts */
    Iterable<s2.s> r();
}
