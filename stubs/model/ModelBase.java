// Stand-in for ML Kit's RemoteModel base: keys of one class are equal here; subclasses compare names.
package model;

public abstract class ModelBase {
    public abstract String toStorageKey();

    public abstract String getModelName();

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode();
    }
}
