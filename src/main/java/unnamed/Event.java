/*
 * Interface for an event that carries an untyped payload.
 */
package unnamed;

public interface Event {
    Object getPayload();
}
