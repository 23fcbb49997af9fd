/*
 * Renders items as a CheckedTextView from a fixed layout resource and reuses convertView when one
 * is given. The text is String.valueOf of the item, or empty for null. The checked and enabled
 * states come from the caller. The editor view is the same row, always unchecked and never reused.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

/**
 * Draws any item as a checkable line with its text.
 */
public final class DefaultRenderer<T> extends ContextAdapter<T> {

    public DefaultRenderer(Context context) {
        super(context);
    }

    @Override
    public View getItemView(Object item, View convertView, boolean checked, boolean enabled) {
        CheckedTextView view = (CheckedTextView) ViewUtils.inflateIfNull(context, convertView, 2131558802);
        view.setChecked(checked);
        view.setText(item != null ? String.valueOf(item) : null);
        view.setEnabled(enabled);
        return view;
    }

    @Override
    public View getEditorView(Object item, boolean enabled, boolean inline) {
        return getItemView(item, null, false, enabled);
    }
}
