/*
 * Inflates the metadata layout straight into a caller's container and gathers the three views the
 * block needs into one immutable holder. The constructor only stores what it gets. inflateInThis
 * is the path that looks the views up, and it fails when the layout lacks one of them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;

/**
 * Binding of the product metadata block: the messages list, the attributes list and the spacer
 * between them.
 */
public final class ProductMetadataBinding {

    public final ViewGroup root;

    public final CustomListView messagesList;

    public final View spacer;

    public final CustomListView attributesList;

    public ProductMetadataBinding(ViewGroup root, CustomListView messagesList, View spacer, CustomListView attributesList) {
        this.root = root;
        this.messagesList = messagesList;
        this.spacer = spacer;
        this.attributesList = attributesList;
    }

    /**
     * Inflates the block into the parent, which becomes the binding's root.
     */
    public static ProductMetadataBinding inflateInThis(Context context, ViewGroup parent) {
        // The two-argument inflate attaches the layout to parent, so the views are searched in
        // parent itself and parent must not be null.
        LayoutInflater.from(context).inflate(R.layout.product_metadata_view, parent);
        // missingId always holds the id being looked up, so when a lookup returns null the
        // exception names that view; for example, a layout without the spacer reports the spacer's
        // resource name.
        int missingId = R.id.messagesList;
        CustomListView messagesList = parent.findViewById(missingId);
        if (messagesList != null) {
            missingId = R.id.spacer;
            View spacer = parent.findViewById(missingId);
            if (spacer != null) {
                missingId = R.id.attributesList;
                CustomListView attributesList = parent.findViewById(missingId);
                if (attributesList != null) {
                    return new ProductMetadataBinding(parent, messagesList, spacer, attributesList);
                }
            }
        }
        String resourceName = parent.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
