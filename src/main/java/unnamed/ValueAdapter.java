/*
 * Mutable holder of one value; it reports the held value's runtime class, or null while the value
 * is null.
 */
package unnamed;

/**
 * A property that holds one value, given when it is created.
 */
public final class ValueAdapter<T> implements ResponseType<T> {

    public T value;

    public ValueAdapter(T value) {
        this.value = value;
    }

    /**
     * The class of the held value, or null while it holds null.
     */
    @Override
    public Class<T> getValueClass() {
        // getClass returns the runtime class, so a subclass instance yields the subclass rather
        // than T.
        return value != null ? (Class<T>) value.getClass() : null;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void setValue(T value) {
        this.value = value;
    }
}
