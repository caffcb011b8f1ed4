// Stand-in for ML Kit's language-tag helper: model names are used as given.
package translation;

public final class ModelNames {
    public static String format(String name) {
        return name;
    }
}
