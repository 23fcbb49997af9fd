/*
 * Binds Typeface values to a TextView: the Typeface class goes to ValueBinder, and setValue
 * applies each value to the inherited view.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import com.google.common.base.Preconditions;

public final class TypefaceProperty extends ValueBinder {

    public TypefaceProperty() {
        super(Typeface.class);
    }

    @Override
    public final void setValue(Object value) {
        Typeface typeface = (Typeface) value;
        // A null value throws NullPointerException with this message, leaving the view's typeface
        // unchanged.
        Preconditions.checkNotNull(typeface, "typeface must be not null");
        ((TextView) view).setTypeface(typeface);
    }
}
