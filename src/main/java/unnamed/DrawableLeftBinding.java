/*
 * Differs from the other compound drawable bindings only in the 0 it passes to its superclass.
 */
package unnamed;

/**
 * Sets the left compound drawable of a text view from a drawable resource id.
 */
public final class DrawableLeftBinding extends CompoundDrawableBinding {

    public DrawableLeftBinding() {
        super(0);
    }
}
