/*
 * Holds margins and a context, plus a renderer that turns a box holding one field into a vertical
 * LinearLayout. The renderer stacks the field's views in a fixed order, registers the new layout
 * with the field, then adds it to the given container with the caller's layout params.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.ui.operation.form.dynamic.FieldLayoutBox;

/**
 * Places each field's label, input, errors and description one under the other in a box of its own.
 */
public final class FieldStrategyImpl implements FieldStrategy {

    public final int topMargin;

    public final int sideMargin;

    public final Context context;

    public final BoxRenderer boxRenderer = new BoxRenderer() {
        @Override
        public void render(FieldLayoutBox box, LinearLayout container, LinearLayout.LayoutParams params) {
            // Only SingleFieldBox instances can be rendered; any other FieldLayoutBox fails this
            // cast with ClassCastException.
            FieldHolder field = ((SingleFieldBox) box).field;
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // Label, error and description are optional: a field without one of them shows the rest.
            if (field.labelField != null) {
                layout.addView(field.labelField.getView());
            }
            // The value view has no null check, so every field that reaches the renderer must have
            // valueField set.
            layout.addView(field.valueField.getView());
            if (field.auxiliaryView != null) {
                layout.addView((View) field.auxiliaryView);
            }
            if (field.hintField != null) {
                layout.addView(field.hintField.getView());
            }
            // The field is given its layout before the layout is attached to the container.
            field.addLayout(layout);
            container.addView(layout, params);
        }
    };

    public FieldStrategyImpl(int topMargin, int sideMargin, Context context) {
        this.topMargin = topMargin;
        this.sideMargin = sideMargin;
        this.context = context;
    }
}
