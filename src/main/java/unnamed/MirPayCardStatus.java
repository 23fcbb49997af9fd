/*
 * An immutable pair of flags, both set once in the constructor. The public final fields and the
 * two getters return the same values, so callers can read either.
 */
package unnamed;

/**
 * A card's status in a phone wallet, as the card screen's wallet row shows it: the row appears while
 * the wallet is active, and its text tells whether the card is registered there.
 */
public final class MirPayCardStatus {

    public final boolean active;
    public final boolean registered;

    public MirPayCardStatus(boolean active, boolean registered) {
        this.active = active;
        this.registered = registered;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isRegistered() {
        return registered;
    }
}
