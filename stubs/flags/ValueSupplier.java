// Stand-in for a GMS supplier interface.
package flags;

public interface ValueSupplier {
    Object get();
}
