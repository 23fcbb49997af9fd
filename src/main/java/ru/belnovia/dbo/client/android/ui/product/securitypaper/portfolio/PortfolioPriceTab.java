/*
 * Bar-chart page that requests the portfolio's price history for the current account ids and the
 * selected period, then shows the returned items. A period tab strip drives it: selecting a tab
 * stores that tab's ChartRangeMto as period and reloads. Replies come back through a static
 * callback that receives the tab as subscriber. Success shows the items with true, failure an
 * empty list with false.
 */
package ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio;

import android.content.Context;
import android.util.AttributeSet;

import com.elvonix.messenger.weak.AbstractWeakSendListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio.chart.BarChartTab;
import ru.belnovia.dbo.client.protocol.chart.ChartRangeMto;
import ru.belnovia.dbo.client.protocol.securitypaper.GetPortfolioPriceChartRequest;
import ru.belnovia.dbo.client.protocol.securitypaper.GetPortfolioPriceChartResponse;

import unnamed.AccountIdListHolder;
import unnamed.CallbackFactory;
import unnamed.InjectionHelper;
import unnamed.Messenger;
import unnamed.Setting;
import unnamed.TypedExtraAnnotation;

public class PortfolioPriceTab extends BarChartTab {
    public static final int DEFAULT_INDEX = 0;

    @TypedExtraAnnotation
    private Messenger messenger;
    @TypedExtraAnnotation
    private AccountIdListHolder accountIdListHolder;
    public Setting progress;

    /**
     * Injection comes before the selection listener is set, because the listener's loadChart reads
     * messenger and accountIdListHolder.
     */
    public PortfolioPriceTab(Context context) {
        super(context);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        InjectionHelper.injectInstance(this, PortfolioPriceTab.class, this);
        setTabSelectionListener(new PriceTabSelectionListener());
    }

    public PortfolioPriceTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        InjectionHelper.injectInstance(this, PortfolioPriceTab.class, this);
        setTabSelectionListener(new PriceTabSelectionListener());
    }

    public PortfolioPriceTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        InjectionHelper.injectInstance(this, PortfolioPriceTab.class, this);
        setTabSelectionListener(new PriceTabSelectionListener());
    }

    /**
     * period is inherited from BarChartTab and written by the selection listener; until a tab is
     * selected it holds whatever the base class set.
     */
    public final void loadChart() {
        messenger.sendWithDefaults(
                new GetPortfolioPriceChartRequest(accountIdListHolder.accountIds.toArray(new String[0]), period),
                CallbackFactory.create(new PriceChartCallback(), this, progress));
    }

    public void setProgress(Setting progress) {
        this.progress = progress;
    }

    public static final class PriceChartCallback extends AbstractWeakSendListener {

        /**
         * Arrays.asList wraps the items array as a fixed-size list without copying it.
         */
        @Override
        public final void onSuccess(Object subscriber, Object message) {
            ((PortfolioPriceTab) subscriber).showAmounts(Arrays.asList(((GetPortfolioPriceChartResponse) message).getItems()), true);
        }

        /**
         * On any error an empty list with the false flag replaces the chart.
         */
        @Override
        public final void onError(Object subscriber, Object request, Throwable exc) {
            BarChartTab tab = (PortfolioPriceTab) subscriber;
            GetPortfolioPriceChartRequest chartRequest = (GetPortfolioPriceChartRequest) request;
            tab.showAmounts(new ArrayList<>(), false);
        }
    }

    /**
     * Inner rather than static, since it writes the outer tab's period and calls its loadChart.
     */
    public final class PriceTabSelectionListener implements TabLayout.OnTabSelectedListener {

        /**
         * The tag must be a ChartRangeMto or the cast throws; period is written before loadChart
         * so the new request carries it.
         */
        @Override
        public final void onTabSelected(TabLayout.Tab tab) {
            ChartRangeMto chartPeriod = (ChartRangeMto) tab.getTag();
            PortfolioPriceTab.this.period = chartPeriod;
            loadChart();
        }

        @Override
        public final void onTabUnselected(TabLayout.Tab tab) {
        }

        /**
         * Tapping the already selected period does nothing, so it triggers no reload.
         */
        @Override
        public final void onTabReselected(TabLayout.Tab tab) {
        }
    }
}
