package functions;

/**
 * Turns the cloud function's result (lists, maps and plain values) into the l8 JSON tree that
 * MainFragment reads; a failed call stays failed.
 */
public final class JsonResultContinuation implements h5.a_2 {
    @Override
    public Object h(h5.i_2 task) {
        if (!task.q()) {
            Exception e = task.l();
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
        return l8.l_2.from(task.m());
    }
}
