/*
 * Interface for registering a listener for operation frame events.
 */
package unnamed;

/**
 * Something that keeps listeners of the operation frame's events.
 */
public interface EventHolder {
    void addEventListener(OperationEventListener listener);
}
