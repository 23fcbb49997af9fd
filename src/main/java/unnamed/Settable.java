package unnamed;

/**
 * Represents a state and enables updating its value.
 */
public interface Settable<T> extends StateHolder, FlowCollector {
    /**
     * Sets the value to the given [value].
     */
    void setValue( T value);
}
