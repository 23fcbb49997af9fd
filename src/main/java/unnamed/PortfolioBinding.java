/*
 * Holds the nine views of the portfolio screen, all passed in by the caller; it does no lookup or
 * inflation.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;

/**
 * Binding of the portfolio layout, whose root is the progress panel: the header with its filter
 * action, the chart tabs and their pager, and pull-to-refresh.
 */
public final class PortfolioBinding {

    /**
     * The layout's root, which getRoot returns.
     */
    public final ProgressPanel root;

    public final LinearLayout actions;

    public final ImageView icon;

    public final LinearLayout headerAction;

    public final AppScreenHeader header;

    public final ProgressPanel progress;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * tabLayout and pager are stored unlinked; any wiring between them happens in the caller.
     */
    public final TabLayout tabLayout;

    public final ViewPager pager;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public PortfolioBinding(ProgressPanel root, LinearLayout actions, ImageView icon, LinearLayout headerAction,
            AppScreenHeader header, ProgressPanel progress, SwipeRefreshLayout refreshLayout, TabLayout tabLayout,
            ViewPager pager) {
        this.root = root;
        this.actions = actions;
        this.icon = icon;
        this.headerAction = headerAction;
        this.header = header;
        this.progress = progress;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    public ProgressPanel getRoot() {
        return root;
    }
}
