/*
 * Binds the finance statistics layout to typed fields, in the pattern of generated view bindings.
 * inflate creates the layout from finances_statistics_fragment, optionally attaches it, and hands
 * the root to bind; bind looks up each required view by id in a fixed order and either builds the
 * binding from all of them or throws naming the first missing one. Every field is final and set
 * once, so a built binding always holds a complete set of non-null views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.welrotec.android.support.ui.StatelessProgressPanel;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.financesstatistic.chart.FinancesStatisticChartView;
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;

/**
 * Binding of the finance statistics layout: the header with the month picker, the statistics type
 * tabs, the month arrows, the chart and category list with their empty text, and the error view.
 */
public final class FinancesStatisticsFragmentBinding {

    /**
     * Kept private and exposed through getRoot; bind casts the root to LinearLayout, so the
     * layout's root element must be one.
     */
    private final LinearLayout rootView;

    /**
     * Each field refers to the live view inside the inflated hierarchy that bind found, so changes
     * made through it show on screen.
     */
    public final LinearLayout contentContainer;

    public final TextView emptyListView;

    public final TextView errorView;

    public final ImageView nextMonth;

    public final ImageView periodPicker;

    public final ImageView previousMonth;

    public final StatelessProgressPanel progressPanel;

    public final SwipeRefreshLayout refresh;

    public final RecyclerView statistics;

    public final FinancesStatisticChartView statisticsChartView;

    public final AppScreenHeader stcvHeader;

    public final LinearLayout tabLayoutContainer;

    public final TabLayout tabs;

    private FinancesStatisticsFragmentBinding(LinearLayout rootView, LinearLayout contentContainer,
            TextView emptyListView, TextView errorView, ImageView nextMonth, ImageView periodPicker,
            ImageView previousMonth, StatelessProgressPanel progressPanel, SwipeRefreshLayout refresh, RecyclerView statistics,
            FinancesStatisticChartView statisticsChartView, AppScreenHeader stcvHeader,
            LinearLayout tabLayoutContainer, TabLayout tabs) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.emptyListView = emptyListView;
        this.errorView = errorView;
        this.nextMonth = nextMonth;
        this.periodPicker = periodPicker;
        this.previousMonth = previousMonth;
        this.progressPanel = progressPanel;
        this.refresh = refresh;
        this.statistics = statistics;
        this.statisticsChartView = statisticsChartView;
        this.stcvHeader = stcvHeader;
        this.tabLayoutContainer = tabLayoutContainer;
        this.tabs = tabs;
    }

    /**
     * Returns the view that bind received, which is the inflated root even when it was also added
     * to a parent.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FinancesStatisticsFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot build layout params for the root, so the root's
        // layout attributes from the XML are dropped.
        return inflate(inflater, null, false);
    }

    public static FinancesStatisticsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand lets parent supply layout
        // params while bind still receives the layout's own root rather than parent;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.finances_statistics_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The exception names the first view that is missing.
     */
    public static FinancesStatisticsFragmentBinding bind(View rootView) {
        // missingId is set before every lookup, so when one returns null the id left in it belongs
        // to that view; for example, if emptyListView exists but errorView does not, the checks
        // stop with missingId equal to R.id.errorView. Lookups run in alphabetical order of the
        // ids, and only the first missing view is reported even when several are missing.
        int missingId = R.id.contentContainer;
        LinearLayout contentContainer = rootView.findViewById(missingId);
        if (contentContainer != null) {
            missingId = R.id.emptyListView;
            TextView emptyListView = rootView.findViewById(missingId);
            if (emptyListView != null) {
                missingId = R.id.errorView;
                TextView errorView = rootView.findViewById(missingId);
                if (errorView != null) {
                    missingId = R.id.nextMonth;
                    ImageView nextMonth = rootView.findViewById(missingId);
                    if (nextMonth != null) {
                        missingId = R.id.periodPicker;
                        ImageView periodPicker = rootView.findViewById(missingId);
                        if (periodPicker != null) {
                            missingId = R.id.previousMonth;
                            ImageView previousMonth = rootView.findViewById(missingId);
                            if (previousMonth != null) {
                                missingId = R.id.progressPanel;
                                StatelessProgressPanel progressPanel = rootView.findViewById(missingId);
                                if (progressPanel != null) {
                                    missingId = R.id.refresh;
                                    SwipeRefreshLayout refresh = rootView.findViewById(missingId);
                                    if (refresh != null) {
                                        missingId = R.id.statistics;
                                        RecyclerView statistics = rootView.findViewById(missingId);
                                        if (statistics != null) {
                                            missingId = R.id.statisticsChartView;
                                            FinancesStatisticChartView statisticsChartView = rootView.findViewById(missingId);
                                            if (statisticsChartView != null) {
                                                missingId = R.id.stcvHeader;
                                                AppScreenHeader stcvHeader = rootView.findViewById(missingId);
                                                if (stcvHeader != null) {
                                                    missingId = R.id.tabLayoutContainer;
                                                    LinearLayout tabLayoutContainer = rootView.findViewById(missingId);
                                                    if (tabLayoutContainer != null) {
                                                        missingId = R.id.tabs;
                                                        TabLayout tabs = rootView.findViewById(missingId);
                                                        if (tabs != null) {
                                                            // The cast throws ClassCastException, not the
                                                            // missing-view exception, if the root passed to bind
                                                            // is not a LinearLayout.
                                                            return new FinancesStatisticsFragmentBinding((LinearLayout) rootView,
                                                                    contentContainer, emptyListView, errorView, nextMonth,
                                                                    periodPicker, previousMonth, progressPanel, refresh,
                                                                    statistics, statisticsChartView, stcvHeader,
                                                                    tabLayoutContainer, tabs);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; it
        // throws Resources.NotFoundException if the id is unknown to the resources.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
