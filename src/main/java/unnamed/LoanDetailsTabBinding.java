/*
 * Inflates the loan details tab layout into its parent and collects three required views from it.
 * Because the layout is merged into the parent, the parent becomes the root, and bind searches it
 * for the list, the insurance container and the metadata view, in that order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.product.details.ProductMetadataView;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;

/**
 * Binding of the loan details tab, merged into the tab itself: the insurance block with its list
 * and the product's messages and attributes.
 */
public final class LoanDetailsTabBinding {

    public final ViewGroup root;

    public final CustomListView listView;

    public final LinearLayout insuranceContainer;

    public final ProductMetadataView metadataView;

    public LoanDetailsTabBinding(ViewGroup root, CustomListView listView, LinearLayout insuranceContainer,
            ProductMetadataView metadataView) {
        this.root = root;
        this.listView = listView;
        this.insuranceContainer = insuranceContainer;
        this.metadataView = metadataView;
    }

    public static LoanDetailsTabBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is refused because the merged views need a container to be placed in.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this inflate overload attaches the inflated views to it, which
        // is why bind is then run on parent.
        inflater.inflate(R.layout.loan_details_tab, parent);
        return bind(parent);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static LoanDetailsTabBinding bind(ViewGroup rootView) {
        // missingId moves to the next id after each view is found. If insuranceContainer is
        // absent, missingId still holds that id when the exception is built, so the message names
        // insuranceContainer.
        int missingId = R.id.insuranceList;
        CustomListView listView = rootView.findViewById(missingId);
        if (listView != null) {
            missingId = R.id.insuranceContainer;
            LinearLayout insuranceContainer = rootView.findViewById(missingId);
            if (insuranceContainer != null) {
                missingId = R.id.metadataView;
                ProductMetadataView metadataView = rootView.findViewById(missingId);
                if (metadataView != null) {
                    return new LoanDetailsTabBinding(rootView, listView, insuranceContainer, metadataView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
