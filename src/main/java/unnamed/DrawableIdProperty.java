/*
 * Binds an integer drawable resource id to the top compound drawable of a text view and keeps the
 * other three compound drawables as they are.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.common.base.Preconditions;

public final class DrawableIdProperty extends ValueBinder {
    public DrawableIdProperty() {
        super(Integer.class);
    }

    @Override
    public final void setValue(Object obj) {
        Integer num = (Integer) obj;
        // A null id fails here, before the view is touched.
        Preconditions.checkNotNull(num, "resourceId must be not null");
        // An id of 0 clears the top drawable instead of loading a resource.
        Drawable drawable = num.intValue() != 0 ? ContextCompat.getDrawable(((TextView) this.view).getContext(), num.intValue()) : null;
        Drawable[] compoundDrawables = ((TextView) this.view).getCompoundDrawables();
        ((TextView) this.view).setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], drawable, compoundDrawables[2], compoundDrawables[3]);
    }
}
