/*
 * Binds an Integer color resource id to a TextView. The value is resolved to a color int through
 * the view's context with ContextCompat.getColor and then applied as the text color. A null value
 * fails the precondition check with its message.
 */
package unnamed;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.common.base.Preconditions;

/**
 * Sets text color integer value by color resource id.
 */
public final class TextColorSetter extends ValueBinder {

    public TextColorSetter() {
        super(Integer.class);
    }

    @Override
    public final void setValue(Object value) {
        Integer color = (Integer) value;

        Preconditions.checkNotNull(color, "resourceId must be not null");

        TextView textView = (TextView) this.view;

        int textColor = ContextCompat.getColor(textView.getContext(), color.intValue());

        textView.setTextColor(textColor);
    }

}
