/*
 * Builds one row per ProductAttribute from the platform's two-line list item layout, with the
 * attribute's name in text1 and its value in text2.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ru.belnovia.dbo.client.android.ui.product.details.attribute.ProductAttribute;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;

/**
 * Rows of the product's attributes: the name over the value.
 */
public final class AttributesAdapter extends CustomListView.ListDataAdapter<ProductAttribute> {
    /**
     * Used only to inflate the rows.
     */
    public final Context context;

    public AttributesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final View getItemView(int position) {
        // A new detached view is inflated on every call and no earlier row is reused, so each
        // position shown costs one inflation.
        View view = ViewUtils.inflateDetached(context, android.R.layout.simple_list_item_2);
        ProductAttribute attribute = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(attribute.getName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(attribute.getValue());
        return view;
    }
}
