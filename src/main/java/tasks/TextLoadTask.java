package tasks;

/**
 * Holds the callback type of LookupTask; there is no task of this name.
 */
public final class TextLoadTask {
    private TextLoadTask() {
    }

    public interface Callback {
        // The cached translation, or "" when nothing is stored.
        void onTextResult(String text);
    }
}
