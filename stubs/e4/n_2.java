// Stand-in for the Play services Preconditions (outside library).
package e4;

public final class n_2 {
    private n_2() {}

    /** checkNotNull */
    public static <T> T i(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
    }
}
