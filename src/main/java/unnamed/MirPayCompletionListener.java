package unnamed;

/**
 * Told when the Mir Pay wallet has finished loading the card's tokens.
 */
public interface MirPayCompletionListener {

    void onCompleted();
}
