// Stand-in for the Play services Task (outside library): the task type the code and listeners use.
package h5;

import java.util.concurrent.Executor;

public abstract class i_2<T> {
    /** isComplete */
    public abstract boolean p();

    /** isSuccessful */
    public abstract boolean q();

    /** getResult; IllegalStateException unless complete, RuntimeException wrapping a failure. */
    public abstract T m();

    /** getException */
    public abstract Exception l();

    /** addOnCompleteListener(executor, listener) */
    public abstract i_2<T> addListener(Executor executor, d listener);

    /** addOnSuccessListener, on the main thread */
    public abstract i_2<T> f(f_2 listener);

    /** addOnSuccessListener(executor, listener) */
    public abstract i_2<T> g(Executor executor, f_2 listener);

    /** addOnFailureListener, on the main thread */
    public abstract i_2<T> s(e_2 listener);

    /** addOnCompleteListener, on the main thread */
    public abstract i_2<T> b(d listener);

    /** continueWith, on the main thread */
    public abstract <R> i_2<R> h(a_2 continuation);

    /** continueWith(executor, continuation) */
    public abstract <R> i_2<R> i(Executor executor, a_2 continuation);

    /** continueWithTask(executor, continuation) */
    public abstract <R> i_2<R> j(Executor executor, a_2 continuation);

    /** onSuccessTask(executor, continuation) */
    public abstract <R> i_2<R> r(Executor executor, h_2 continuation);
}
