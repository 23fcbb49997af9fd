package unnamed;

/**
 * Told the new value whenever the value of a field changes.
 */
public interface ValueListener<T> {
    void onChange(T value);
}
