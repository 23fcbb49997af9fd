/*
 * Two callbacks through which a token load reports back: one carries a MirPayStatus, the other
 * carries no data.
 */
package unnamed;

/**
 * Told when the Mir Pay wallet has finished loading the card's tokens: with the card's token when
 * the wallet holds one, or with none.
 */
public interface MirPayCompletionListener {

    void onCompleted();

    void applyMirPayState(MirPayStatus mirPayStatus);
}
