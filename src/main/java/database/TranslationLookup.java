package database;

/**
 * Holds the callback type of tasks.OnlineTranslateTask; there is no task of this name.
 */
public final class TranslationLookup {
    private TranslationLookup() {
    }

    public interface Callback {
        // The online translation, or "" when the service gave none.
        void onTextEntered(String text);
    }
}
