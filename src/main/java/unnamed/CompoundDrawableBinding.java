/*
 * Binds an Integer drawable resource id to one side of a TextView's compound drawables, leaving
 * the other three sides as they were.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.common.base.Preconditions;

/**
 * Sets one compound drawable of a text view (0 left, 1 top, 2 right, 3 bottom) from a drawable
 * resource id.
 */
public abstract class CompoundDrawableBinding extends ValueBinder {

    public final int position;

    public CompoundDrawableBinding(int position) {
        // Integer.class is passed to ValueBinder as the class of the values this binder takes.
        super(Integer.class);
        this.position = position;
    }

    @Override
    public final void setValue(Object value) {
        // A null id throws NullPointerException with the given message. The view must be a
        // TextView, or the casts throw ClassCastException.
        Integer num = (Integer) value;
        Preconditions.checkNotNull(num, "resourceId must be not null");
        // Id 0 clears the drawable at this position; the other three compound drawables are kept.
        Drawable drawable = num.intValue() != 0 ? ContextCompat.getDrawable(((TextView) this.view).getContext(), num.intValue()) : null;
        // The array index is the position, so a position outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException. Existing drawables are put back with their intrinsic
        // bounds.
        Drawable[] compoundDrawables = ((TextView) this.view).getCompoundDrawables();
        compoundDrawables[position] = drawable;
        ((TextView) this.view).setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
    }
}
