/*
 * A binder that sets the bound view's click listener from a value whose type is declared to the
 * base as View.OnClickListener.
 */
package unnamed;

import android.view.View;

public final class OnClickBinding extends ValueBinder {
    public OnClickBinding() {
        super(View.OnClickListener.class);
    }

    @Override
    public final void setValue(Object value) {
        View.OnClickListener listener = (View.OnClickListener) value;
        this.view.setOnClickListener(listener);
    }
}
