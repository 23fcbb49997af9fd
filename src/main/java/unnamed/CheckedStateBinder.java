/*
 * Binds a Boolean onto the held view by casting the view to Checkable and calling setChecked,
 * after rejecting a null flag or a view that is not Checkable.
 */
package unnamed;

import android.view.View;
import android.widget.Checkable;

import com.google.common.base.Preconditions;

public final class CheckedStateBinder extends ValueBinder {
    public CheckedStateBinder() {
        super(Boolean.class);
    }

    @Override // unnamed.ValueBinder
    public final void setValue(Object obj) {
        Boolean bool = (Boolean) obj;
        Preconditions.checkNotNull(bool, "checked flag must be not null");
        View target = this.view;
        // The check runs before the cast, so a wrong view type fails with its class named in the
        // message rather than with a bare cast error.
        Preconditions.checkArgument(target instanceof Checkable, "View target must be Checkable, actual class '%s'", target.getClass());
        ((Checkable) this.view).setChecked(bool.booleanValue());
    }
}
