/*
 * Shows a portfolio as a pie chart with an item list beneath, plus error and empty texts.
 * Constructors inflate the layout and call initList, which attaches the adapter; setPortfolio then
 * passes the portfolio to the chart, hands its items to the adapter and picks which views to show.
 */
package ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.belnovia.dbo.client.android.ui.view.InvisibleContainer;
import ru.belnovia.dbo.client.protocol.chart.PieChartAmountItemMto;
import ru.belnovia.dbo.client.protocol.securitypaper.PortfolioChartMto;

import unnamed.PieChartAmountItemAdapter;
import unnamed.PieChartTabBinding;
import unnamed.ViewUtils;

public class PieChartTab extends FrameLayout {
    public final PieChartTabBinding binding;

    @NonNull
    public PieChartAmountItemAdapter adapter;

    public PieChartTab(Context context) {
        super(context);
        this.binding = PieChartTabBinding.inflate(LayoutInflater.from(getContext()), this);
        initList();
    }

    public PieChartTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.binding = PieChartTabBinding.inflate(LayoutInflater.from(getContext()), this);
        initList();
    }

    public PieChartTab(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        this.binding = PieChartTabBinding.inflate(LayoutInflater.from(getContext()), this);
        initList();
    }

    public final void initList()
    {
        // An InvisibleContainer serves as the list's empty view, and the transparent selector
        // keeps tapped rows from drawing a highlight.
        binding.list.setEmptyView(new InvisibleContainer(getContext()));
        binding.list.setListSelector(android.R.color.transparent);
        adapter = new PieChartAmountItemAdapter(getContext());
        binding.list.setAdapter(adapter);
    }

    /**
     * A null portfolio yields an empty item list. With the flag false only the error text shows;
     * with it true the chart always shows, plus the list when there are items or the empty text
     * when there are none.
     */
    public final void setPortfolio(@Nullable PortfolioChartMto portfolio, boolean data) {
        binding.chart.showPortfolio(portfolio);

        List<PieChartAmountItemMto> amounts = new ArrayList<>();
        if (portfolio != null) {
            // Arrays.asList wraps the items array in a fixed-size list.
            amounts = Arrays.asList(portfolio.getItems());
        }

        adapter.setData(amounts);

        ViewUtils.setVisibleOrGone(data, binding.chart);
        ViewUtils.setVisibleOrGone(data && !amounts.isEmpty(), binding.list);
        ViewUtils.setVisibleOrGone(!data, binding.errorText);
        ViewUtils.setVisibleOrGone(data && amounts.isEmpty(), binding.emptyText);
    }
}
