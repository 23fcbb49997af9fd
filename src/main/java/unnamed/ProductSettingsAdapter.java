/*
 * Keeps one ProductsSettingsGroupView per settings group and serves those same view instances as
 * the list's rows. setItems rebuilds the views from data and asks the owning list to rebuild.
 * getItem reads data back from the views, so what it returns comes from the views rather than from
 * the list first passed in.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.settings.products.ProductsSettingsGroupView;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;

/**
 * Rows of the dashboard settings' products tab: one group view per product type, which keeps the
 * order and visibility the user sets.
 */
public final class ProductSettingsAdapter extends CustomListView.BaseListAdapter<ProductsSettingsData> {

    public final Context context;

    public final ArrayList<ProductsSettingsGroupView> groupViews = new ArrayList<>();

    public ProductSettingsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Old views are dropped before new ones are made; an empty list leaves zero rows.
     */
    public final void setItems(List<ProductsSettingsData> groups) {
        groupViews.clear();
        for (ProductsSettingsData group : groups) {
            ProductsSettingsGroupView view = new ProductsSettingsGroupView(context);
            view.setData(group);
            groupViews.add(view);
        }
        owner.rebuildItems();
    }

    public final int itemCount() {
        return groupViews.size();
    }

    public final ProductsSettingsGroupView itemAt(int position) {
        return groupViews.get(position);
    }

    @Override
    public final int getCount() {
        return groupViews.size();
    }

    @Override
    public final ProductsSettingsData getItem(int position) {
        return groupViews.get(position).getData();
    }

    /**
     * Returns the stored view itself rather than a new one, so state set in it survives a rebuild
     * of the list.
     */
    @Override
    public final View getItemView(int position) {
        return groupViews.get(position);
    }
}
