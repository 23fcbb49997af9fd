/*
 * Holds the statement screen's views as final public fields, set once by the constructor. Nothing
 * here inflates or looks up views. A caller resolves all fifteen views and passes them in, and
 * getRoot hands back the outer LinearLayout.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrotec.android.recycler.CustomRecyclerView;
import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.product.ProductTurnoverView;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;
import ru.belnovia.dbo.client.android.ui.view.CustomStateButton;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;

/**
 * Binding of the product statement layout: turnover header, filter summary, the statement list
 * with its progress, refresh and empty text, and the action bar with its mode buttons.
 */
public final class ProductStatementsBinding {

    /**
     * The outer view of the layout; getRoot returns this same instance.
     */
    public final LinearLayout root;

    public final LinearLayout actions;

    public final CustomStateButton actionButton;

    public final CustomStateTextView statusText;

    public final ImageView filterIcon;

    public final CustomStateTextView filterText;

    public final LinearLayout filterLayout;

    public final AppScreenHeader header;

    public final ImageView optionsIcon;

    public final ImageView selectIcon;

    public final ProgressPanel progressPanel;

    public final SwipeRefreshLayout swipeRefresh;

    public final CustomRecyclerView recyclerView;

    public final ImageView checkModeButton;

    public final ProductTurnoverView turnoverView;

    /**
     * Parameter order matters more than usual here. Four parameters are ImageView, three are
     * LinearLayout and two are CustomStateTextView, so swapping two of the same type compiles and
     * binds the wrong view. No argument is checked for null.
     */
    public ProductStatementsBinding(LinearLayout root, LinearLayout actions, CustomStateButton actionButton,
            CustomStateTextView statusText, ImageView filterIcon, CustomStateTextView filterText,
            LinearLayout filterLayout, AppScreenHeader header, ImageView optionsIcon, ImageView selectIcon,
            ProgressPanel progressPanel, SwipeRefreshLayout swipeRefresh, CustomRecyclerView recyclerView,
            ImageView checkModeButton, ProductTurnoverView turnoverView) {
        this.root = root;
        this.actions = actions;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.filterIcon = filterIcon;
        this.filterText = filterText;
        this.filterLayout = filterLayout;
        this.header = header;
        this.optionsIcon = optionsIcon;
        this.selectIcon = selectIcon;
        this.progressPanel = progressPanel;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.checkModeButton = checkModeButton;
        this.turnoverView = turnoverView;
    }

    /**
     * Exposes the outer view to callers that attach or show the layout.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
