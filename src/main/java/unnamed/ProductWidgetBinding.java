/*
 * Binds the product widget's six child views found under an existing root view, together with that
 * root. bind is the only place views are looked up. The constructor just stores them, and getRoot
 * returns the root for the caller to attach.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;

/**
 * Binding of the dashboard product widget: title, product list, state text and the advertising
 * banner.
 */
public final class ProductWidgetBinding {

    public final LinearLayout root;

    public final TextView title;

    public final CustomListView productList;

    public final TextView stateText;

    public final FrameLayout bannerCard;

    public final ProgressPanel progressPanel;

    public final ImageView bannerImage;

    public ProductWidgetBinding(LinearLayout root, TextView title, CustomListView productList, TextView stateText,
            FrameLayout bannerCard, ProgressPanel progressPanel, ImageView bannerImage) {
        this.root = root;
        this.title = title;
        this.productList = productList;
        this.stateText = stateText;
        this.bannerCard = bannerCard;
        this.progressPanel = progressPanel;
        this.bannerImage = bannerImage;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in a fixed order and stop at the first missing view. missingId tracks the
     * current id so the NullPointerException can name it; for example, a layout with a title but
     * no productList reports productList's resource name.
     */
    public static ProductWidgetBinding bind(View rootView) {
        int missingId = R.id.title;
        TextView title = rootView.findViewById(missingId);
        if (title != null) {
            missingId = R.id.productList;
            CustomListView productList = rootView.findViewById(missingId);
            if (productList != null) {
                missingId = R.id.stateText;
                TextView stateText = rootView.findViewById(missingId);
                if (stateText != null) {
                    missingId = R.id.bannerCard;
                    FrameLayout bannerCard = rootView.findViewById(missingId);
                    if (bannerCard != null) {
                        missingId = R.id.progressPanel;
                        ProgressPanel progressPanel = rootView.findViewById(missingId);
                        if (progressPanel != null) {
                            missingId = R.id.bannerImage;
                            ImageView bannerImage = rootView.findViewById(missingId);
                            if (bannerImage != null) {
                                // rootView is cast to LinearLayout, so binding any other root type
                                // fails with ClassCastException even when all the children are
                                // present.
                                return new ProductWidgetBinding((LinearLayout) rootView, title, productList, stateText,
                                        bannerCard, progressPanel, bannerImage);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
