package unnamed;

/**
 * Receives the end of the card screen's Google Pay token check.
 */
public interface GooglePayResultListener {
}
