/*
 * Writes a Boolean value to the bound view's enabled state. A null value throws
 * NullPointerException with a message before the view is touched.
 */
package unnamed;

import com.google.common.base.Preconditions;

/**
 * Enables or disables the view.
 */
public final class EnabledBinding extends ValueBinder {

    public EnabledBinding() {
        super(Boolean.class);
    }

    @Override
    public final void setValue(Object value) {
        Boolean enabled = (Boolean) value;
        Preconditions.checkNotNull(enabled, "enabled flag must be not null");
        view.setEnabled(enabled.booleanValue());
    }
}
