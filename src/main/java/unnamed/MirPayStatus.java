/*
 * An immutable pair of a token reference and its TokenState, both fixed in the constructor and
 * read through public final fields.
 */
package unnamed;

/**
 * The card's token in Mir Pay, shown as the Mir Pay row of the card screen.
 */
public final class MirPayStatus {

    public final MirPayTokenReference tokenId;

    public final TokenState state;

    public MirPayStatus(MirPayTokenReference tokenId, TokenState state) {
        this.tokenId = tokenId;
        this.state = state;
    }
}
