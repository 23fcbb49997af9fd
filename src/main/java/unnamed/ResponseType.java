/*
 * Typed, mutable value holder that also reports the value's runtime class.
 */
package unnamed;

public interface ResponseType<T> {
    Class<T> getValueClass();

    T getValue();

    void setValue(T value);
}
