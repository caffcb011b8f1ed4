package tasks;

/**
 * A task success listener under a readable name; h5.f_2's e(..) hands on to onSuccess.
 */
public interface ResultFunction extends h5.f_2 {
    void onSuccess(Object result);

    @Override
    default void e(Object result) {
        onSuccess(result);
    }
}
