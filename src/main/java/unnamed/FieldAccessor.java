/*
 * Interface with get and set hooks for a bound field's value.
 */
package unnamed;

/**
 * Reads and writes the value of a bound field: onGet is given the stored value and returns the
 * value to show, onSet is given the value to store.
 */
public interface FieldAccessor<T> {
    T onGet(T value);

    void onSet(T value);
}
