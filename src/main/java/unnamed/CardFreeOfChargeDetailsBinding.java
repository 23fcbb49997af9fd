/*
 * A plain view holder: the constructor stores the seven views it is given, and getRoot returns the
 * top LinearLayout that contains them. It finds no views itself and checks none for null, so
 * whoever builds it decides which views it holds.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.product.card.CardFreeOfChargeDetailsHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Binding of the card free-of-charge layout: the offer header, the list of terms in its content
 * block, the error text, the progress panel and pull-to-refresh.
 */
public final class CardFreeOfChargeDetailsBinding {

    public final LinearLayout root;

    public final ListView termsList;

    public final LinearLayout contentLayout;

    public final CustomStateTextView errorText;

    public final CardFreeOfChargeDetailsHeader header;

    public final ProgressPanel progressPanel;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * root and contentLayout share the LinearLayout type, so only their order in the call keeps
     * them apart.
     */
    public CardFreeOfChargeDetailsBinding(LinearLayout root, ListView termsList, LinearLayout contentLayout,
            CustomStateTextView errorText, CardFreeOfChargeDetailsHeader header, ProgressPanel progressPanel,
            SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.termsList = termsList;
        this.contentLayout = contentLayout;
        this.errorText = errorText;
        this.header = header;
        this.progressPanel = progressPanel;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Returns the same reference as the public root field.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
