package sqlapi;

import sqlframework.SqlBinder;

/**
 * A SQL text with its arguments, which it binds onto a statement.
 */
public interface SqlProgram {
    String getSql();

    void bindTo(SqlBinder binder);
}
