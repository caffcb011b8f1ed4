/*
 * Lets a SqlProgram bind its arguments without depending on SqlStatement or SQLite directly.
 */
package sqlframework;

/**
 * Takes positional (1-based) statement arguments.
 */
public interface SqlBinder {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
