/*
 * Inflates the product actions tab straight into its parent and binds the empty text and the list.
 * It fails with the name of the first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Binding of the product actions tab, merged into the tab itself: the list of client actions and
 * the text shown instead of an empty list.
 */
public final class ProductActionsTabBinding {

    public final ViewGroup root;

    public final CustomStateTextView emptyText;

    public final CustomListView listView;

    public ProductActionsTabBinding(ViewGroup root, CustomStateTextView emptyText, CustomListView listView) {
        this.root = root;
        this.emptyText = emptyText;
        this.listView = listView;
    }

    public static ProductActionsTabBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Checked first, because the layout is inflated into parent and its views are looked up
        // there.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root this inflate call attaches the layout to parent, so its views
        // become children of parent.
        inflater.inflate(R.layout.product_actions_tab, parent);
        return bind(parent);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static ProductActionsTabBinding bind(ViewGroup rootView) {
        // missingId is reassigned before each lookup, so after a failure it holds the id just
        // searched.
        int missingId = R.id.emptyText;
        CustomStateTextView emptyText = rootView.findViewById(missingId);
        if (emptyText != null) {
            missingId = R.id.actionsList;
            CustomListView listView = rootView.findViewById(missingId);
            if (listView != null) {
                // rootView becomes root, so through inflate root is the parent itself, not a
                // layout of its own.
                return new ProductActionsTabBinding(rootView, emptyText, listView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
