/*
 * Adapter that draws each ListItemMto as a CheckedTextView showing its name and its checked and
 * enabled state. The editor is the same row, drawn unchecked with no view to reuse and wired to
 * the owner's click listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

/**
 * Draws a list item as a checkable line with its name.
 */
public final class ViewContext<T> extends ContextAdapter<T> {

    public ViewContext(Context context) {
        super(context);
    }

    @Override
    public View getItemView(Object item, View convertView, boolean checked, boolean enabled) {
        // The returned view is cast to CheckedTextView, so a view of any other class throws
        // ClassCastException.
        CheckedTextView view = (CheckedTextView) ViewUtils.inflateIfNull(context, convertView, 2131558802);
        view.setChecked(checked);
        // A null item shows no text; an item that is not a ListItemMto throws ClassCastException.
        view.setText(item != null ? ((ListItemMto) item).getName() : null);
        view.setEnabled(enabled);
        return view;
    }

    @Override
    public View getEditorView(Object item, boolean enabled, boolean inline) {
        // A tap on the shown value goes to the owner's listener, which opens the list to choose from.
        View view = getItemView(item, null, false, enabled);
        view.setOnClickListener(clickListener);
        return view;
    }
}
