package unnamed;

/**
 * Buffers the values that a value source hands to its listener.
 */
public interface ValueBuffer {
}
