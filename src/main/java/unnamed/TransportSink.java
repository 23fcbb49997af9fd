package unnamed;

/**
 * Takes each event to send; T is the type of the event's payload.
 */
public interface TransportSink<T> {
    void enqueue(Ja<T> event);
}
