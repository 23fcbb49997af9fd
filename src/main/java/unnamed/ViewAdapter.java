/*
 * Contract for drawing list rows and the editor that shows the chosen item. The view type methods
 * let rows be reused per type, and the click listener is held for the views it draws.
 */
package unnamed;

import android.view.View;

/**
 * Draws the items of a list value: each row of the list, and the field that shows the chosen item.
 */
public interface ViewAdapter<T> {
    void setOnClickListener(View.OnClickListener clickListener);

    /**
     * A row of the list; convertView is an earlier row that may be reused.
     */
    View getItemView(Object item, View convertView, boolean checked, boolean enabled);

    /**
     * The field that shows the chosen item; inline when the list drops down under it.
     */
    View getEditorView(Object item, boolean enabled, boolean inline);

    int getItemViewType(Object item);

    int getViewTypeCount();
}
