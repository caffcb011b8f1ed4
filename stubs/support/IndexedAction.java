// Stand-in for an indexed action of the ad SDK (outside library): an index and its target.
package support;

public final class IndexedAction {
    public final int a;
    public final Object b;

    public IndexedAction(int index, Object target) {
        a = index;
        b = target;
    }
}
