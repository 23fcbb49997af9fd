/*
 * A Runnable carrying the tokenizer, card and token. run hands the card and token to whichever
 * listener the tokenizer holds at that moment.
 */
package unnamed;

/**
 * Runs on the main thread once the wallet has issued a token for the card: the tokenizer's pending
 * listener completes the card's Mir Pay registration with that token.
 */
public final class IndexedTask implements Runnable {
    public final CardTokenizer owner;
    public final MPayCardReference card;
    public final String token;
    public final int kind;

    public IndexedTask(CardTokenizer owner, MPayCardReference card, String token, int kind) {
        this.owner = owner;
        this.card = card;
        this.token = token;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Read when the task runs, not when it is made, so a listener set or cleared in between
        // decides the outcome.
        MirPayErrorHandler listener = owner.pendingListener;
        // If no listener is pending, the token is dropped.
        if (listener != null) {
            listener.completeMirPayRegistration(card, token);
        }
    }
}
