package unnamed;

/**
 * Receives the end of the card screen's Google Pay token check.
 */
public interface GooglePayResultListener {

    /** The wallet holds no token of the card: the card can be added. */
    void onCardMissing();
}
