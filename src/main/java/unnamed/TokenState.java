/*
 * ACTIVE is the only state this enum defines.
 */
package unnamed;

/**
 * The state of a card's token in the Mir Pay wallet.
 */
public enum TokenState {
    ACTIVE
}
