/*
 * Immutable holder of one string, stored as given, possibly null.
 */
package unnamed;

/**
 * Text read from a card.
 */
public final class StateText {
    public final String text;

    public StateText(String text) {
        this.text = text;
    }
}
