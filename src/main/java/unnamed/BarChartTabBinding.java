/*
 * Inflates the bar chart tab into its parent and returns typed references to its five required
 * children. Lookups go through ViewFinder.findViewByIdRecursive in a fixed order, and the first
 * child not found stops the chain. The id variable tracks which child was being sought, so the
 * single throw at the end names exactly that missing view. The view is always added to parent;
 * there is no detached variant.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;

/**
 * View binding of the bar chart tab: the period tabs, the chart, the list of its items and the
 * empty-state text.
 */
public final class BarChartTabBinding {

    public final LinearLayout root;

    public final TabLayout tabs;

    public final BarChart chart;

    public final LinearLayout container;

    public final CustomListView list;

    public final TextView emptyText;

    public BarChartTabBinding(LinearLayout root, TabLayout tabs, BarChart chart, LinearLayout container,
            CustomListView list, TextView emptyText) {
        this.root = root;
        this.tabs = tabs;
        this.chart = chart;
        this.container = container;
        this.list = list;
        this.emptyText = emptyText;
    }

    /** Inflates the tab layout into parent and binds its views. */
    public static BarChartTabBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.view_chart_bar_tab, parent, false);
        // The view is added before the lookups, so it stays in parent even when a missing child
        // makes the method throw; a null parent throws NullPointerException here.
        parent.addView(view);
        int id = R.id.tabs;
        TabLayout tabs = (TabLayout) ViewFinder.findViewByIdRecursive(R.id.tabs, view);
        if (tabs != null) {
            id = R.id.chart;
            BarChart chart = (BarChart) ViewFinder.findViewByIdRecursive(R.id.chart, view);
            if (chart != null) {
                id = R.id.container;
                LinearLayout container = (LinearLayout) ViewFinder.findViewByIdRecursive(R.id.container, view);
                if (container != null) {
                    id = R.id.list;
                    CustomListView list = (CustomListView) ViewFinder.findViewByIdRecursive(R.id.list, view);
                    if (list != null) {
                        id = R.id.emptyText;
                        TextView emptyText = (TextView) ViewFinder.findViewByIdRecursive(R.id.emptyText, view);
                        if (emptyText != null) {
                            // This cast needs the layout's top element to be a LinearLayout.
                            return new BarChartTabBinding((LinearLayout) view, tabs, chart, container, list, emptyText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null: with tabs and chart found but container
        // missing, id is R.id.container.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
