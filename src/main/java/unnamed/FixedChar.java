/*
 * Immutable holder of one char; equals is not overridden, so two instances compare by identity.
 */
package unnamed;

/**
 * A mask position that always shows the same character, such as the brackets and dashes of a
 * phone mask.
 */
public final class FixedChar {

    public final char value;

    public FixedChar(char value) {
        this.value = value;
    }
}
