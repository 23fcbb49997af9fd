package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.common.base.Preconditions;

/**
 * Sets the right compound drawable of a text view from a drawable resource id.
 */
public final class DrawableRightBinding extends ValueBinder {

    public DrawableRightBinding() {
        super(Integer.class);
    }

    @Override
    public final void setValue(Object value) {
        Integer num = (Integer) value;
        Preconditions.checkNotNull(num, "resourceId must be not null");
        // Id 0 clears the right drawable; the other three compound drawables are kept.
        Drawable drawable = num.intValue() != 0 ? ContextCompat.getDrawable(((TextView) this.view).getContext(), num.intValue()) : null;
        Drawable[] compoundDrawables = ((TextView) this.view).getCompoundDrawables();
        ((TextView) this.view).setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3]);
    }
}
