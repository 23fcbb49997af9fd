/*
 * Value binder for Integer drawable ids, applied to the bound view's background.
 */
package unnamed;

import com.google.common.base.Preconditions;

/**
 * Sets the view's background from a drawable resource id.
 */
public final class BackgroundBinding extends ValueBinder {

    public BackgroundBinding() {
        super(Integer.class);
    }

    @Override
    public final void setValue(Object value) {
        Integer resourceId = (Integer) value;
        // A null id fails here with a NullPointerException carrying this message, rather than
        // later while unboxing.
        Preconditions.checkNotNull(resourceId, "resourceId must be not null");
        // Id 0 removes the background.
        view.setBackgroundResource(resourceId.intValue());
    }
}
