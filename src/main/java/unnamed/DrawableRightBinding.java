/*
 * Differs from the other compound drawable bindings only in the 2 it passes to its superclass.
 */
package unnamed;

/**
 * Sets the right compound drawable of a text view from a drawable resource id.
 */
public final class DrawableRightBinding extends CompoundDrawableBinding {

    public DrawableRightBinding() {
        super(2);
    }
}
