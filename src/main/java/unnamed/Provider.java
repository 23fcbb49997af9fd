package unnamed;

/**
 * @param <T> the comparable value type
 */
public interface Provider<T extends Comparable<T>> {

    /**
     * Returns the current value, which callers can compare by natural order.
     */
    T get();
}
