/*
 * Single-method callback that receives each new value of type T.
 */
package unnamed;

/**
 * Told the value a view now holds, each time it changes.
 */
public interface ValueChangeListener<T> {
    void onValueChanged(T value);
}
