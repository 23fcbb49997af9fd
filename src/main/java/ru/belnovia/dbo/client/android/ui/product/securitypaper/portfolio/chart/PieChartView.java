/*
 * Draws a portfolio as a ring chart whose slices are the item amounts and whose centre shows the
 * formatted total. Constructors call configure for fixed styling; showPortfolio clears the chart,
 * builds one slice and one color per item, sets the centre text, then the data, and redraws. When
 * there is nothing to split, a single full slice in the primary color keeps the ring visible.
 */
package ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio.chart;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.chart.PieChartAmountItemMto;
import ru.belnovia.dbo.client.protocol.securitypaper.PortfolioChartMto;

import unnamed.AmountConverter;
import unnamed.AmountFormatter;
import unnamed.PieEntryNoX;

public class PieChartView extends PieChart {

    public PieChartView(Context context) {
        super(context);
        configure(context);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure(context);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configure(context);
    }

    /**
     * Converts the value into an AmountMto with the RUB currency through AmountConverter, formats
     * it with AmountFormatter and puts the result in the centre text.
     */
    private void setCenterValue(double value) {
        Context context = getContext();
        CurrencyMto currency = CurrencyMto.RUB;
        ContextCompat.getColor(context, R.color.text_light);

        AmountConverter converter = (currency != null)
                ? new AmountConverter(currency)
                : new AmountConverter();

        AmountMto amount = (AmountMto) converter.convert(value);
        CharSequence formatted = (CharSequence) new AmountFormatter(context, false).convert(amount);

        setCenterText(formatted);
    }

    public final void showPortfolio(@Nullable PortfolioChartMto portfolio) {

        // reset the chart before loading new data
        clear();

        // A null portfolio leaves the total at zero and the item list empty, which leads to the
        // single-slice case below.
        double totalAmount = 0.0f;
        List<PieChartAmountItemMto> amounts = new ArrayList<>();
        if (portfolio != null) {
            totalAmount = portfolio.getTotalAmount();
            amounts = Arrays.asList(portfolio.getItems());
        }

        List<PieEntryNoX> entries = new ArrayList<>();
        List<Integer> dataColors = new ArrayList<>();

        // Slices come from the items only when there are items and the total is non-zero;
        // MPAndroidChart sizes each slice by its share of the sum, so amounts 300 and 100 fill
        // three quarters and one quarter.
        if (!amounts.isEmpty() && totalAmount != 0.0)
        {
            List<PieEntryNoX> values1 = new ArrayList<>();
            for (PieChartAmountItemMto value : amounts)
            {
                float amount = (float) value.getAmount();
                values1.add(new PieEntryNoX(amount));
            }
            entries.addAll(values1);

            List<Integer> colors = new ArrayList<>();
            for (PieChartAmountItemMto value : amounts)
            {
                int color;
                try
                {
                    // Colors arrive without a hash; an unparseable value falls back to the primary
                    // color, so colors stay matched one-to-one with entries.
                    int value1 = android.graphics.Color.parseColor(Intrinsics.stringPlus("#", value.getColor()));
                    colors.add(value1);
                }catch (Exception ex)
                {
                    color = getContext().getResources().getColor(R.color.primary);
                    colors.add(color);
                }
            }
            dataColors.addAll(colors);
        }
        else
        {
            // One entry of 1.0 fills the whole ring; the centre still shows the total, which is
            // zero for a null portfolio.
            entries.add(new PieEntryNoX(1.0f));
            dataColors.add(ContextCompat.getColor(getContext(), R.color.primary));
        }

        PieDataSet set = new PieDataSet(entries);
        set.drawValues = false;
        // Zero slice space makes neighbouring slices touch.
        set.sliceSpace = Utils.convertDpToPixel(0.0f);
        set.colors = dataColors;

        PieData data = new PieData(set);

        // Centre text is set before the data, and invalidate then forces the redraw.
        setCenterValue(totalAmount);
        setData(data);
        invalidate();
    }

    /**
     * Fixed styling applied from each constructor: bold 14 centre text, a hole in the background
     * color at 70.9 percent of the radius, slices kept outside the hole, raw values instead of
     * percentages, and no rotation, touch, description or legend.
     */
    public final void configure(Context context) {
        // center text drawing
        setCenterTextSize(14f);
        setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        setCenterTextColor(ContextCompat.getColor(context, R.color.text_dark));

        setHoleColor(ContextCompat.getColor(context, R.color.background));
        setRotationEnabled(false);
        setHoleRadius(70.9f);
        getDescription().enabled = false;
        setDrawSlicesUnderHole(false);
        setUsePercentValues(false);
        setDrawCenterText(true);
        setTouchEnabled(false);
        // Text the chart shows while no data has been set.
        setNoDataText(getContext().getString(R.string.portfolio_chart_no_data));
        // Negative top and bottom extra offsets pull the ring closer to the view's edges.
        setExtraOffsets(0f, -6f, 0f, -6f);
        getLegend().enabled = false;
    }
}
