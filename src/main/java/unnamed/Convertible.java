/*
 * Single method that returns the value to store in place of the given one.
 */
package unnamed;

/**
 * A property that adjusts a value before it is stored.
 */
public interface Convertible<T> {

    T convertValue(T value);
}
