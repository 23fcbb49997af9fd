/*
 * Plain wrapper keeping the view typed as V, so the subclass uses it without a cast.
 */
package unnamed;

import android.view.View;

/**
 * The value view of a filter row, handed to the row's subclass to adjust how the value is shown.
 */
public final class FilterValueHolder<V extends View> {
    public final V view;

    public FilterValueHolder(V view) {
        this.view = view;
    }
}
