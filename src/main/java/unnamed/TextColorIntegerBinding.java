/*
 * Casts the value to Integer and applies it as the text colour of the bound view, which must be a
 * TextView.
 */
package unnamed;

import android.widget.TextView;

import com.google.common.base.Preconditions;

/**
 * Sets the text colour of a text view from a colour value (not a resource id).
 */
public final class TextColorIntegerBinding extends ValueBinder {

    public TextColorIntegerBinding() {
        super(Integer.class);
    }

    @Override
    public final void setValue(Object value) {
        Integer color = (Integer) value;
        // A null value stops here with a NullPointerException carrying this message, before the
        // view is touched.
        Preconditions.checkNotNull(color, "color must be not null");
        ((TextView) view).setTextColor(color.intValue());
    }
}
