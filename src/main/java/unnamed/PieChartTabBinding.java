/*
 * Inflates the pie chart tab layout, adds it to a parent and checks that four required child views
 * exist before wrapping them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio.chart.PieChartView;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;

/**
 * View binding of the pie chart tab: the chart, the list of its items and the error and empty
 * texts.
 */
public final class PieChartTabBinding {

    public final LinearLayout root;

    public final PieChartView chart;

    public final CustomListView list;

    public final TextView errorText;

    public final TextView emptyText;

    public PieChartTabBinding(LinearLayout root, PieChartView chart, CustomListView list, TextView errorText,
            TextView emptyText) {
        this.root = root;
        this.chart = chart;
        this.list = list;
        this.errorText = errorText;
        this.emptyText = emptyText;
    }

    /** Inflates the tab layout into parent and binds its views. */
    public static PieChartTabBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so inflate returns the tab's own root, which is then added to
        // parent by hand.
        View view = inflater.inflate(R.layout.view_chart_pie_tab, parent, false);
        parent.addView(view);
        // id always holds the view being looked up, so the exception names the first missing view.
        int id = R.id.chart;
        PieChartView chart = (PieChartView) ViewFinder.findViewByIdRecursive(R.id.chart, view);
        if (chart != null) {
            id = R.id.list;
            CustomListView list = (CustomListView) ViewFinder.findViewByIdRecursive(R.id.list, view);
            if (list != null) {
                id = R.id.errorText;
                TextView errorText = (TextView) ViewFinder.findViewByIdRecursive(R.id.errorText, view);
                if (errorText != null) {
                    id = R.id.emptyText;
                    TextView emptyText = (TextView) ViewFinder.findViewByIdRecursive(R.id.emptyText, view);
                    if (emptyText != null) {
                        // The tab's root must be a LinearLayout, or this cast throws.
                        return new PieChartTabBinding((LinearLayout) view, chart, list, errorText, emptyText);
                    }
                }
            }
        }
        // By this point the tab view is already a child of parent. getResourceName turns the id
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
