/*
 * Differs from the other compound drawable bindings only in the 3 it passes to its superclass.
 */
package unnamed;

/**
 * Sets the bottom compound drawable of a text view from a drawable resource id.
 */
public final class DrawableBottomBinding extends CompoundDrawableBinding {

    public DrawableBottomBinding() {
        super(3);
    }
}
