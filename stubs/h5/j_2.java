// Stand-in for the Play services TaskCompletionSource (outside library).
package h5;

public class j_2<T> {
    public final b0_2<T> a = new b0_2<>();

    /** setResult */
    public void d(T result) {
        if (!a.trySetResult(result)) throw new IllegalStateException("Task is already complete");
    }

    /** setException */
    public void c(Exception e) {
        if (!a.trySetException(e)) throw new IllegalStateException("Task is already complete");
    }
}
