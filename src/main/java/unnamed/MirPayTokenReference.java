/*
 * An immutable wrapper around the token reference string, fixed at construction and read through
 * the public field.
 */
package unnamed;

/**
 * A Mir Pay token reference the server holds for a card.
 */
public final class MirPayTokenReference {

    public final String tokenReference;

    public MirPayTokenReference(String tokenReference) {
        this.tokenReference = tokenReference;
    }
}
