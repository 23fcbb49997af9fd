/*
 * Binds a Boolean to its view's visibility, showing the view for true and making it gone for
 * false; null fails the precondition.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class VisibilityOption extends ValueBinder {

    public VisibilityOption() {
        super(Boolean.class);
    }

    @Override
    public final void setValue(Object value) {
        Boolean visibility = (Boolean) value;
        Preconditions.checkNotNull(visibility, "visibility value must be not null");
        ViewUtils.setVisibleOrGone(visibility, view);
    }
}
