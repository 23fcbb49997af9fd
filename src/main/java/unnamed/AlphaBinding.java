/*
 * Binds a Float value to the bound view's alpha through ValueBinder.
 */
package unnamed;

import com.google.common.base.Preconditions;

/**
 * Sets the view's alpha, from 0 (transparent) to 1 (opaque).
 */
public final class AlphaBinding extends ValueBinder {

    public AlphaBinding() {
        super(Float.class);
    }

    @Override
    public final void setValue(Object value) {
        // A non-Float value throws ClassCastException here; null is rejected on the next line.
        Float alpha = (Float) value;
        Preconditions.checkNotNull(alpha, "alpha must be not null");
        view.setAlpha(alpha.floatValue());
    }
}
