package unnamed;

/**
 * Receives each Event result; the method itself makes no use of T.
 */
public interface TransportSink<T> {
    void onResult(Event event);
}
