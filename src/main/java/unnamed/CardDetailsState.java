/*
 * A mutable holder with public fields: loaded starts false and both references start null until
 * someone sets them.
 */
package unnamed;

/**
 * What the card details screen shows: the card's metadata, its actions and whether the metadata
 * loaded.
 */
public final class CardDetailsState {

    public Object metadata;

    public Object actions;

    public boolean loaded;
}
