// Stand-in for the Play services task implementation (outside library): a task that completes once
// and hands each listener to its executor (default h5.k_2.a, the main looper).
package h5;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class b0_2<T> extends i_2<T> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    public boolean trySetResult(T value) {
        return complete(value, null);
    }

    public boolean trySetException(Exception e) {
        return complete(null, e);
    }

    private boolean complete(T value, Exception e) {
        List<Runnable> pending;
        synchronized (this) {
            if (done) return false;
            done = true;
            result = value;
            error = e;
            pending = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : pending) r.run();
        return true;
    }

    @Override
    public synchronized boolean p() {
        return done;
    }

    @Override
    public synchronized boolean q() {
        return done && error == null;
    }

    @Override
    public synchronized T m() {
        if (!done) throw new IllegalStateException("Task is not yet complete");
        // Wraps a failure in a plain RuntimeException, where Play services throws its
        // RuntimeExecutionException subclass.
        if (error != null) throw new RuntimeException(error);
        return result;
    }

    @Override
    public synchronized Exception l() {
        return error;
    }

    @Override
    public b0_2<T> addListener(Executor executor, d listener) {
        Runnable dispatch = () -> executor.execute(() -> listener.o(this));
        synchronized (this) {
            if (!done) {
                waiting.add(dispatch);
                return this;
            }
        }
        dispatch.run();
        return this;
    }

    @Override
    public b0_2<T> f(f_2 listener) {
        return g(k_2.a, listener);
    }

    @Override
    public b0_2<T> g(Executor executor, f_2 listener) {
        return addListener(executor, t -> {
            if (t.q()) listener.e(t.m());
        });
    }

    @Override
    public b0_2<T> s(e_2 listener) {
        return addListener(k_2.a, t -> {
            if (!t.q()) listener.j(t.l());
        });
    }

    @Override
    public b0_2<T> b(d listener) {
        return addListener(k_2.a, listener);
    }

    @Override
    public <R> b0_2<R> h(a_2 continuation) {
        return i(k_2.a, continuation);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> b0_2<R> i(Executor executor, a_2 continuation) {
        b0_2<R> next = new b0_2<>();
        addListener(executor, t -> {
            try {
                next.trySetResult((R) continuation.h(t));
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next;
    }

    @Override
    public <R> b0_2<R> j(Executor executor, a_2 continuation) {
        b0_2<R> next = new b0_2<>();
        addListener(executor, t -> {
            try {
                next.mirror((i_2<?>) continuation.h(t));
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next;
    }

    @Override
    public <R> b0_2<R> r(Executor executor, h_2 continuation) {
        b0_2<R> next = new b0_2<>();
        addListener(executor, t -> {
            try {
                if (t.q()) next.mirror(continuation.g(t.m()));
                else next.trySetException(t.l());
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next;
    }

    /** Completes this task as the given one completes; null succeeds with null. */
    @SuppressWarnings("unchecked")
    private void mirror(i_2<?> source) {
        // A null task makes this one succeed with null, where Play services fails it with a
        // NullPointerException.
        if (source == null) {
            trySetResult(null);
            return;
        }
        source.addListener(Runnable::run, s -> {
            if (s.q()) trySetResult((T) s.m());
            else trySetException(s.l());
        });
    }
}
