/*
 * Draws each product of a typed list as a one-line platform list item showing its name. Click
 * handling comes from DepositAdapter's item factory, whatever T is.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.protocol.product.ProductMto;

/**
 * Dashboard row of a deposit: its name; a click on the row opens the deposit's details.
 */
public final class ProductRowAdapter<T extends ProductMto> extends CustomListView.ListDataAdapter<T> {
    public final Context context;

    public ProductRowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final View getItemView(int position) {
        // A fresh detached view is inflated on every call; nothing is reused between positions.
        View view = ViewUtils.inflateDetached(context, android.R.layout.simple_list_item_1);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        // A factory result that is not a View.OnClickListener fails here with ClassCastException
        // when the row is drawn.
        view.setOnClickListener((View.OnClickListener) new DepositAdapter.DepositItemFactory(context).convert(getItem(position)));
        return view;
    }
}
