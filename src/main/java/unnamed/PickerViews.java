/*
 * Holds the three views of one picker row, passed in ready-made.
 */
package unnamed;

import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Views of a filter picker row: the clickable row, its title and the text of the chosen value.
 */
public final class PickerViews {

    public final LinearLayout layout;

    public final CustomStateTextView title;

    /**
     * Text of the chosen value, kept apart from the title text.
     */
    public final CustomStateTextView value;

    public PickerViews(LinearLayout layout, CustomStateTextView title, CustomStateTextView value) {
        this.layout = layout;
        this.title = title;
        this.value = value;
    }

    /**
     * Returns the clickable row layout, the same object as layout.
     */
    public LinearLayout getRoot() {
        return layout;
    }
}
