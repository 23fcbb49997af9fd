/*
 * Immutable holder of one token reference string; the value is not checked.
 */
package unnamed;

/**
 * A Google Pay token reference the server holds for a card.
 */
public final class GooglePayToken {

    public final String tokenReference;

    public GooglePayToken(String tokenReference) {
        this.tokenReference = tokenReference;
    }
}
