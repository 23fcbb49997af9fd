/*
 * The container and the layout parameters come from the form, so a renderer decides only which
 * views a box adds.
 */
package unnamed;

import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.ui.operation.form.dynamic.FieldLayoutBox;

/**
 * Adds the views of a field box to the form's field container.
 */
public interface BoxRenderer {

    void render(FieldLayoutBox box, LinearLayout container, LinearLayout.LayoutParams params);
}
