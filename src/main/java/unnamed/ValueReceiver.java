/*
 * Single-method sink that accepts any value passed to it.
 */
package unnamed;

/**
 * Takes a value handed on to it.
 */
public interface ValueReceiver {
    void receive(Object value);
}
