/*
 * Inflates the products tab layout into the tab view itself and binds its empty text, list and
 * save button. The constructor only stores views. inflate resolves each view through a recursive
 * search below parent and fails on the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Views of the dashboard settings' products tab (products_settings_tab), inflated into the tab
 * itself.
 */
public final class ProductsSettingsTabBinding {

    public final ViewGroup root;

    public final CustomStateTextView emptyText;

    public final CustomListView listView;

    public final CustomStateButton saveButton;

    public ProductsSettingsTabBinding(ViewGroup root, CustomStateTextView emptyText, CustomListView listView,
            CustomStateButton saveButton) {
        this.root = root;
        this.emptyText = emptyText;
        this.listView = listView;
        this.saveButton = saveButton;
    }

    public static ProductsSettingsTabBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches the layout to parent, which is why parent, not the
        // inflated view, becomes the root and is searched.
        inflater.inflate(R.layout.products_settings_tab, parent);
        int id = R.id.emptyText;
        // The result is cast to the expected view type, so a view with this id but of another
        // class throws ClassCastException.
        CustomStateTextView emptyText = (CustomStateTextView) ViewFinder.findViewByIdRecursive(id, parent);
        if (emptyText != null) {
            id = R.id.list;
            CustomListView listView = (CustomListView) ViewFinder.findViewByIdRecursive(id, parent);
            if (listView != null) {
                id = R.id.saveButton;
                CustomStateButton saveButton = (CustomStateButton) ViewFinder.findViewByIdRecursive(id, parent);
                if (saveButton != null) {
                    return new ProductsSettingsTabBinding(parent, emptyText, listView, saveButton);
                }
            }
        }
        // id still holds the id of the lookup that failed, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
    }
}
