// Stand-in for the Firebase Provider (outside library); compile-only.
package b8;

public interface b_2 {
    Object get();
}
