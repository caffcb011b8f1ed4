package tasks;

/**
 * The completion source under the name TranslatorFactory uses; result is the same task as a.
 */
public class CompletionSource<T> extends h5.j_2<T> {
    public final h5.b0_2<T> result = a;
}
