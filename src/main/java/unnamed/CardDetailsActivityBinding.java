/*
 * Holds the card details screen's views, filled in by whoever looks them up; it inflates and finds
 * nothing itself. Every field is public and final, so a binding never changes once made. The
 * constructor checks nothing, so a null passed in stays null in its field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.product.ProductActionsTab;
import ru.belnovia.dbo.client.android.ui.product.card.CardDetailsTab;
import ru.belnovia.dbo.client.android.ui.product.card.CardView;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Binding of the card details screen (layout card_details_activity).
 */
public final class CardDetailsActivityBinding {

    public final LinearLayout root;

    public final ProductActionsTab productActions;

    public final CardView cardView;

    public final ImageView cardImage;

    public final LinearLayout cardContent;

    public final CustomStateTextView statusText;

    public final CardDetailsTab detailsTab;

    public final AppScreenHeader header;

    public final ProgressPanel progressPanel;

    public final SwipeRefreshLayout refreshLayout;

    public final LinearLayout actionsLayout;

    /**
     * Three parameters are LinearLayouts (root, cardContent, actionsLayout), so only their
     * position tells them apart. Passing them in another order still compiles and stores the wrong
     * views.
     */
    public CardDetailsActivityBinding(LinearLayout root, ProductActionsTab productActions, CardView cardView, ImageView cardImage,
            LinearLayout cardContent, CustomStateTextView statusText, CardDetailsTab detailsTab, AppScreenHeader header,
            ProgressPanel progressPanel, SwipeRefreshLayout refreshLayout, LinearLayout actionsLayout) {
        this.root = root;
        this.productActions = productActions;
        this.cardView = cardView;
        this.cardImage = cardImage;
        this.cardContent = cardContent;
        this.statusText = statusText;
        this.detailsTab = detailsTab;
        this.header = header;
        this.progressPanel = progressPanel;
        this.refreshLayout = refreshLayout;
        this.actionsLayout = actionsLayout;
    }
}
