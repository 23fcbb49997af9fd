package unnamed;

/**
 * The card's token in Mir Pay, shown as the Mir Pay row of the card screen.
 */
public final class MirPayStatus {

    public final String tokenReference;

    public MirPayStatus(String tokenReference) {
        this.tokenReference = tokenReference;
    }
}
