/*
 * A single-method receiver, so a lambda can pass a value back to whoever asked for it.
 */
package unnamed;

/**
 * Receives a value, such as the one just chosen in a picker.
 */
public interface Callback<T> {
    void deliver(T value);
}
