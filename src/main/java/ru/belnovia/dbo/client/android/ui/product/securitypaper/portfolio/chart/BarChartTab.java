/*
 * Shows portfolio amounts as a bar chart with a matching list and a row of period tabs. Each
 * constructor inflates the layout into this view and then calls initChart, which styles the chart,
 * creates the list adapter and adds the five period tabs, so binding and adapter are set before
 * any other call. showAmounts is the data entry point: it hands the items to the adapter, builds
 * one single-bar data set per item, lays the bars side by side, fits both axes around them and
 * toggles the chart, list container and empty text. Tab selection reaches callers through
 * listeners added with setTabSelectionListener.
 */
package ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.belnovia.dbo.client.android.R;
import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.protocol.chart.BarChartAmountItemMto;
import ru.belnovia.dbo.client.protocol.chart.ChartRangeMto;

import unnamed.BarChartAdapter;
import unnamed.BarChartTabBinding;
import unnamed.ChartAxis;
import unnamed.FloatValue;
import unnamed.ViewUtils;

public class BarChartTab extends FrameLayout {
    /**
     * Layout binding, assigned once in each constructor before initChart reads it.
     */
    public final BarChartTabBinding binding;

    @NonNull
    public BarChartAdapter adapter;

    @NonNull
    public ChartRangeMto period = ChartRangeMto.ONE_MONTH;

    public BarChartTab(Context context) {
        super(context);
        this.binding = BarChartTabBinding.inflate(LayoutInflater.from(getContext()), this);
        initChart();
    }

    /**
     * Rebuilds the chart from the given items; the flag only picks which empty-state string is
     * set. An empty list still reaches the adapter but leaves the chart data untouched, only
     * hiding the chart and container and showing the empty text.
     */
    public final void showAmounts(List<BarChartAmountItemMto> amounts, boolean data) {
        adapter.setData(amounts);

        if (!amounts.isEmpty())
        {
            // reset the chart before loading new data
            binding.chart.clear();

            BarData barData = new BarData();
            // Each item becomes its own data set holding one entry at x equal to its index, so
            // every bar carries its own color and label; with two or more sets the grouping step
            // below replaces these x positions.
            for (int i = 0; i < amounts.size(); i++)
            {
                BarChartAmountItemMto value = amounts.get(i);
                float amount = (float) value.getAmount();
                FloatValue entry = new FloatValue(i, amount);

                String label = value.getName();
                List<FloatValue> values = new ArrayList<>();
                values.add(entry);
                BarDataSet set = new BarDataSet(label, values);

                set.highlightColor = Color.rgb(255, 187, 115);
                set.stackSize = 1;
                set.barShadowColor = Color.rgb(215, 215, 215);
                set.barBorderColor = 0xff000000;
                set.highlightAlpha = 120;
                set.stackLabels = new String[]{"Stack"};
                set.highlightColor = Color.rgb(0, 0, 0);

                // The item color arrives without a leading hash, so one is prepended before
                // parsing; a string that cannot be parsed falls back to the primary color.
                int color = decodeColor(getContext(), Intrinsics.stringPlus("#", value.getColor()));

                set.highlightEnabled = false;
                if (set.colors == null)
                {
                    set.colors = new ArrayList<>();
                }
                set.colors.clear();
                set.colors.add(color);
                set.drawValues = false;
                set.valueTextSize = Utils.convertDpToPixel(10.0f);

                // The data's min and max are widened with this set before it joins the list.
                barData.calcMinMaxEntry(set);
                barData.entries.add(set);
            }

            binding.chart.setData(barData);
            // Bar width 0.5 is also the step the grouping loop below uses, so each bar spans half
            // an x unit.
            binding.chart.getBarData().barWidth = 0.5f;

            ChartAxis xAxisMin = binding.chart.getXAxis();
            xAxisMin.useMinValue = true;
            xAxisMin.minValue = -0.5f;
            // Range is measured against the current axis maximum; it is recomputed once the
            // maximum is set just below.
            xAxisMin.range = Math.abs(xAxisMin.maxValue - -0.5f);

            ChartAxis xAxisMax = binding.chart.getXAxis();
            // Right edge is the group width plus 0.5 margin; a single bar, centred at zero, gets
            // 0.5 so it stays centred.
            float axisMaximum = amounts.size() == 1 ? 0.5f : ((BarData) binding.chart.getData()).groupWidth() + 0.5f;
            xAxisMax.useMaxValue = true;
            xAxisMax.maxValue = axisMaximum;
            xAxisMax.range = Math.abs(axisMaximum - xAxisMax.minValue);

            // place the bars of every data set side by side, starting at zero
            if (binding.chart.getBarData() == null) {
                throw new RuntimeException("You need to set data for the chart before grouping bars.");
            }
            BarData groupData = binding.chart.getBarData();
            // a single bar needs no grouping
            if (groupData.entries.size() > 1) {
                // With one entry per set, maxEntryCount is 1 and the loop runs once, placing set k
                // at 0.25 + 0.5k: three sets land at 0.25, 0.75 and 1.25, and the run ends at 1.5,
                // which equals interval, so diff is zero.
                int maxEntryCount = groupData.getEntryWithMostValues().getEntryCount();
                float barWidthHalf = groupData.barWidth / 2.0f;
                float setCount = groupData.entries.size();
                float interval = (groupData.barWidth + 0.0f) * setCount + 0.0f;
                float fromX = 0.0f;
                for (int i = 0; i < maxEntryCount; i++) {
                    float x = fromX + 0.0f;
                    Iterator iterator = groupData.entries.iterator();
                    while (iterator.hasNext()) {
                        BarDataSet set = (BarDataSet) iterator.next();
                        // The bar centre sits half a width past the running edge, then x advances
                        // to that bar's right edge, so neighbouring bars touch with no gap.
                        float barX = x + 0.0f + barWidthHalf;
                        if (i < set.getEntryCount()) {
                            Entry entry = (FloatValue) set.getEntryForIndex(i);
                            if (entry != null) {
                                entry.x = barX;
                            }
                        }
                        x = barX + barWidthHalf + 0.0f;
                    }
                    float end = x + 0.0f;
                    // diff moves the next group start to exactly interval past fromX, absorbing
                    // float drift between groups.
                    float diff = interval - (end - fromX);
                    if (diff > 0.0f || diff < 0.0f) {
                        end += diff;
                    }
                    fromX = end;
                }
            }
            // Both the data and the chart are notified so the moved x positions are used when
            // drawing.
            groupData.notifyDataChanged();
            binding.chart.notifyDataSetChanged();

            ChartAxis xAxis = binding.chart.getXAxis();

            // The chart's default formatter is used when present; otherwise a
            // DefaultValueFormatter with the axis decimal count is built.
            ValueFormatter defaultValueFormatter = binding.chart.getDefaultValueFormatter();

            if ( defaultValueFormatter == null )
                xAxis.formatter = new DefaultValueFormatter(xAxis.decimals);
            else
                xAxis.formatter = defaultValueFormatter;

            // leave room below the lowest and above the highest amount
            ChartAxis leftAxisMin = binding.chart.getAxisLeft();
            // Both bounds start at zero, so zero always stays in range: all-positive amounts keep
            // the minimum at 0 and all-negative ones keep the maximum at 0.
            double max = 0.0;
            double min = 0.0;
            for (BarChartAmountItemMto value : amounts)
            {
                if ( min > value.getAmount() )
                {
                    min = value.getAmount();
                }
            }
            // Each bound goes half its size again past the extreme amount; amounts -200 and 400
            // give an axis from -300 to 600.
            float minimum = (float) min * 1.5f;
            leftAxisMin.useMinValue = true;
            leftAxisMin.minValue = minimum;
            // Range here still uses the previous maximum; it is recomputed after the new maximum
            // is set.
            leftAxisMin.range = Math.abs(leftAxisMin.maxValue - minimum);

            ChartAxis leftAxisMax = binding.chart.getAxisLeft();
            for (BarChartAmountItemMto value : amounts)
            {
                if ( max < value.getAmount() )
                {
                    max = value.getAmount();
                }
            }
            float maximum = (float) max * 1.5f;
            leftAxisMax.useMaxValue = true;
            leftAxisMax.maxValue = maximum;
            leftAxisMax.range = Math.abs(maximum - leftAxisMax.minValue);

            binding.chart.invalidate();
        }

        // Runs for empty input too, so an empty list hides the chart and container and shows the
        // empty text.
        ViewUtils.setVisibleOrGone(!amounts.isEmpty(), binding.chart);
        ViewUtils.setVisibleOrGone(!amounts.isEmpty(), binding.container);
        ViewUtils.setVisibleOrGone(amounts.isEmpty(), binding.emptyText);
        binding.emptyText.setText(data ? R.string.portfolio_chart_filter_empty : R.string.portfolio_chart_empty);
    }

    /**
     * Adds a tab labelled name whose tag carries period; only a tab added into an empty layout is
     * selected, so the first call picks the initial tab.
     */
    public final void addTab(String name, @NonNull ChartRangeMto period) {
        TabLayout.Tab tab = binding.tabs.newTab();
        tab.setText(name);
        tab.setTag(period);
        binding.tabs.addTab(tab, binding.tabs.getTabCount() == 0);
    }

    /**
     * Color.parseColor throws on malformed or unknown color strings; any exception yields the
     * primary color from resources instead.
     */
    private static int decodeColor(Context context, String hex) {
        int color = 0;
        try {
            color = Color.parseColor(hex);
        } catch (Exception ex) {
            color = context.getResources().getColor(R.color.primary);
        }
        return color;
    }

    /**
     * Styles the chart, creates the list adapter and adds the period tabs; each constructor calls
     * it right after inflation. Scaling, highlighting, the right axis, x axis, legend and
     * description are turned off, leaving the left axis and bars.
     */
    public final void initChart() {
        // Viewport offsets: small on the left for axis labels, tiny at the bottom, zero at top and
        // right.
        binding.chart.setViewPortOffsets(getContext().getResources().getDimensionPixelSize(R.dimen.offset_small), 0f, 0f, getContext().getResources().getDimensionPixelSize(R.dimen.offset_tiny));

        binding.chart.setScaleXEnabled(false);
        binding.chart.setScaleYEnabled(false);
        binding.chart.getDescription().enabled = false;

        binding.chart.setNoDataTextColor(binding.chart.getContext().getResources().getColor(R.color.text_dark));
        binding.chart.getAxisLeft().textSize = Utils.convertDpToPixel(13f);
        binding.chart.getAxisLeft().gridLineWidth = Utils.convertDpToPixel(0.7f);
        binding.chart.getAxisLeft().gridColor = binding.chart.getContext().getResources().getColor(R.color.graph_error);
        binding.chart.getAxisLeft().axisColor = binding.chart.getContext().getResources().getColor(R.color.graph_error);
        binding.chart.getAxisLeft().textColor = binding.chart.getContext().getResources().getColor(R.color.text_light);
        ChartAxis leftAxis = binding.chart.getAxisLeft();
        // The left axis starts at zero until showAmounts sets bounds from the data.
        leftAxis.useMinValue = true;
        leftAxis.minValue = 0f;
        leftAxis.range = Math.abs(leftAxis.maxValue - 0f);
        binding.chart.getAxisLeft().drawZeroLine = true;

        binding.chart.getAxisLeft().zeroLineWidth = Utils.convertDpToPixel(2f);
        binding.chart.getAxisLeft().zeroLineColor = binding.chart.getContext().getResources().getColor(R.color.graph_error);
        binding.chart.getAxisLeft().drawGridLines = true;
        ChartAxis leftAxisGranularity = binding.chart.getAxisLeft();
        // Granularity 1 keeps left-axis labels at least one unit apart.
        leftAxisGranularity.granularity = 1.0f;
        leftAxisGranularity.granularityEnabled = true;
        binding.chart.getAxisLeft().granularityEnabled = true;
        binding.chart.getAxisLeft().axisLineWidth = Utils.convertDpToPixel(2f);
        binding.chart.setHighlightPerTapEnabled(false);
        binding.chart.setHighlightPerDragEnabled(false);
        binding.chart.getAxisRight().enabled = false;
        binding.chart.getXAxis().position = XAxis.XAxisPosition.BOTTOM;
        binding.chart.getXAxis().drawGridLines = false;
        ChartAxis xAxisGranularity = binding.chart.getXAxis();
        xAxisGranularity.granularity = 1.0f;
        xAxisGranularity.granularityEnabled = true;
        binding.chart.getXAxis().granularityEnabled = true;
        binding.chart.getAxisRight().enabled = false;
        binding.chart.getXAxis().minOffset = 0f;
        binding.chart.getXAxis().enabled = false;
        binding.chart.getLegend().enabled = false;

        // Left-axis labels go through DateAxisFormatter, which rounds each value to a whole
        // number.
        binding.chart.getAxisLeft().formatter = new DateAxisFormatter(getContext());

        adapter = new BarChartAdapter(getContext());
        binding.list.setAdapter(adapter);

        Resources resources = getResources();
        // Five tabs in order; addTab selects the first, one month.
        addTab(resources.getString(R.string.portfolio_chart_1m), ChartRangeMto.ONE_MONTH);
        addTab(resources.getString(R.string.portfolio_chart_3m), ChartRangeMto.THREE_MONTHS);
        addTab(resources.getString(R.string.portfolio_chart_6m), ChartRangeMto.SIX_MONTHS);
        addTab(resources.getString(R.string.portfolio_chart_12m), ChartRangeMto.ONE_YEAR);
        addTab(resources.getString(R.string.portfolio_chart_full), ChartRangeMto.ALL);
    }

    /**
     * The listener receives tabs whose tag holds the ChartRangeMto set in addTab.
     */
    public void setTabSelectionListener(TabLayout.OnTabSelectedListener listener) {
        // Adds rather than replaces: each call registers one more listener, and every registered
        // listener receives the events.
        binding.tabs.addOnTabSelectedListener(listener);
    }

    /**
     * Left-axis label formatter built from a context kept for each call.
     */
    public static final class DateAxisFormatter extends ValueFormatter {
        public final Context context;

        public DateAxisFormatter(@NonNull Context context) {
            this.context = context;
        }

        @Nullable
        @Override
        public final String formatValue(float value) {
            // Rounds the float to the nearest int, widens it to long and formats it with a new
            // ValueFormatter built from the stored context and 0 for every label.
            return new unnamed.ValueFormatter(context, 0).formatLong((long) Math.round(value));
        }
    }

    /**
     * Inflation constructor; like the others, it inflates the binding before initChart, which
     * depends on it.
     */
    public BarChartTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.binding = BarChartTabBinding.inflate(LayoutInflater.from(getContext()), this);
        initChart();
    }

    public BarChartTab(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        this.binding = BarChartTabBinding.inflate(LayoutInflater.from(getContext()), this);
        initChart();
    }

}
