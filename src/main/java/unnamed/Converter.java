/*
 * Single conversion method with source type T and result U.
 */
package unnamed;

/**
 * Converts one value of type T into a value of type U.
 */
public interface Converter<T, U> {
    U convert(T value);

}
