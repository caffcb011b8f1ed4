// Stand-in for ML Kit's component registry: hands out the one translator factory (TranslatorImpl.a_2).
package runtime;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

public final class ComponentRegistry {
    private static ComponentRegistry instance;
    private TranslatorImpl.a_2 translators;

    public static synchronized ComponentRegistry getInstance() {
        if (instance == null) instance = new ComponentRegistry();
        return instance;
    }

    public synchronized <T> T get(Class<T> type) {
        if (type != TranslatorImpl.a_2.class) return null;
        if (translators == null) translators = new TranslatorImpl.a_2();
        return type.cast(translators);
    }
}
