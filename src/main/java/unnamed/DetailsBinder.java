/*
 * Used in two steps. createBuilder makes a FieldListBuilder for a bean class, and bind renders
 * that builder's rows for one bean into a container. bind builds a new vertical list with a label
 * and a value view for each row, then replaces the container's children with it, so every call
 * redraws everything.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * Fills a details container with the rows of a {@link FieldListBuilder}: the label, then the value
 * in the view that {@link ViewBinderRegistry} keeps for the row's value type.
 */
public final class DetailsBinder {

    public static <T> FieldListBuilder<T> createBuilder(Context context, Class<T> beanClass, boolean skipEmpty) {
        return new FieldListBuilder<>(context, beanClass, skipEmpty);
    }

    public static void bind(ViewGroup container, FieldListBuilder builder, Object bean) {
        Context context = container.getContext();
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (Object item : builder.rows) {
            FieldListBuilder.Row row = (FieldListBuilder.Row) item;
            Object value = row.getValue(bean);
            // With skipEmpty set, a row is dropped when its value is null or an empty
            // CharSequence. Other values, such as zero, are still shown.
            if (builder.skipEmpty && (value == null || (value instanceof CharSequence && ((CharSequence) value).length() == 0))) {
                continue;
            }
            TextView label = new TextView(context);
            label.setText(row.getLabel(context, bean));
            // A style of 0 means no style, and the label keeps its default appearance.
            if (row.labelStyle != 0) {
                TextViewCompat.setTextAppearance(label, row.labelStyle);
            }
            list.addView(label);
            // The registry supplies the value view for the row's value type, and setValue fills
            // it.
            ViewBinder binder = ViewBinderRegistry.createBinder(context, row.getValueType(builder.beanClass));
            binder.setValue(value);
            // The value style applies only when the view from the registry is a TextView.
            if (row.valueStyle != 0 && binder.view instanceof TextView) {
                TextViewCompat.setTextAppearance((TextView) binder.view, row.valueStyle);
            }
            for (Object binding : row.bindings) {
                ((PropertyBinding) binding).apply(new BindingBuilder(binder.view));
            }
            list.addView(binder.view);
        }
        // The old children are removed only after the whole list has been built, so an exception
        // while binding a row leaves the previous content in place.
        container.removeAllViews();
        container.addView(list);
    }
}
