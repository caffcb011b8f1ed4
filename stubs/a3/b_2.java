// Stand-in for the transport SynchronizationGuard (outside library); compile-only.
package a3;

public interface b_2 {
    /** CriticalSection */
    interface a_2 {
        Object b();
    }
}
