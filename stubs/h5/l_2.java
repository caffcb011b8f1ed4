// Stand-in for the Play services Tasks helpers (outside library).
package h5;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class l_2 {
    private l_2() {}

    /** forResult */
    public static <T> b0_2<T> e(T result) {
        b0_2<T> task = new b0_2<>();
        task.trySetResult(result);
        return task;
    }

    /** forException */
    public static <T> b0_2<T> a(Exception e) {
        b0_2<T> task = new b0_2<>();
        task.trySetException(e);
        return task;
    }

    /** whenAllComplete: succeeds with the tasks once every one is complete. */
    public static i_2<List<i_2<?>>> g(i_2<?>... tasks) {
        b0_2<List<i_2<?>>> all = new b0_2<>();
        List<i_2<?>> list = Arrays.asList(tasks);
        AtomicInteger left = new AtomicInteger(tasks.length);
        if (tasks.length == 0) all.trySetResult(list);
        for (i_2<?> t : tasks) {
            t.addListener(Runnable::run, done -> {
                if (left.decrementAndGet() == 0) all.trySetResult(list);
            });
        }
        return all;
    }
}
