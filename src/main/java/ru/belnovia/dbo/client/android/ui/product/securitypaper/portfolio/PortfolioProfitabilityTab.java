/*
 * Bar-chart page that requests profitability figures for the current account ids over the selected
 * period and shows the returned items. Selecting a period tab stores its ChartRangeMto in the
 * inherited period field and calls loadChart again. Each send gets a fresh static callback plus
 * this tab and its progress object. Success draws the response items with true, failure draws an
 * empty list with false.
 */
package ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio;

import android.content.Context;
import android.util.AttributeSet;

import com.elvonix.messenger.weak.AbstractWeakSendListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio.chart.BarChartTab;
import ru.belnovia.dbo.client.protocol.chart.ChartRangeMto;
import ru.belnovia.dbo.client.protocol.securitypaper.GetPortfolioProfitabilityChartRequest;
import ru.belnovia.dbo.client.protocol.securitypaper.GetPortfolioProfitabilityChartResponse;

import unnamed.AccountIdListHolder;
import unnamed.CallbackFactory;
import unnamed.InjectionHelper;
import unnamed.Messenger;
import unnamed.Setting;
import unnamed.TypedExtraAnnotation;

public class PortfolioProfitabilityTab extends BarChartTab {
    public static final int DEFAULT_INDEX = 0;

    @TypedExtraAnnotation
    private Messenger messenger;
    @TypedExtraAnnotation
    private AccountIdListHolder accountIdListHolder;
    public Setting progress;

    /**
     * Fields are injected before the listener is attached, since the listener's loadChart needs
     * messenger and accountIdListHolder.
     */
    public PortfolioProfitabilityTab(Context context) {
        super(context);
        InjectionHelper.injectInstance(this, PortfolioProfitabilityTab.class, this);
        setTabSelectionListener(new ProfitabilityTabSelectionListener());
    }

    public PortfolioProfitabilityTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        InjectionHelper.injectInstance(this, PortfolioProfitabilityTab.class, this);
        setTabSelectionListener(new ProfitabilityTabSelectionListener());
    }

    public PortfolioProfitabilityTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InjectionHelper.injectInstance(this, PortfolioProfitabilityTab.class, this);
        setTabSelectionListener(new ProfitabilityTabSelectionListener());
    }

    /**
     * The request captures a copy of the ids and the current period; a period change after sending
     * affects only the next load.
     */
    public final void loadChart() {
        messenger.sendWithDefaults(
                new GetPortfolioProfitabilityChartRequest(accountIdListHolder.accountIds.toArray(new String[0]), period),
                CallbackFactory.create(new ProfitabilityChartCallback(), this, progress));
    }

    public void setProgress(Setting progress) {
        this.progress = progress;
    }

    public static final class ProfitabilityChartCallback extends AbstractWeakSendListener {

        /**
         * The response items array is viewed as a list with Arrays.asList, with no copy.
         */
        @Override
        public final void onSuccess(Object subscriber, Object message) {
            ((PortfolioProfitabilityTab) subscriber)
                    .showAmounts(Arrays.asList(((GetPortfolioProfitabilityChartResponse) message).getItems()), true);
        }

        /**
         * Every error path shows an empty list and the false flag instead of the previous chart
         * data.
         */
        @Override
        public final void onError(Object subscriber, Object request, Throwable exc) {
            BarChartTab tab = (PortfolioProfitabilityTab) subscriber;
            GetPortfolioProfitabilityChartRequest chartRequest = (GetPortfolioProfitabilityChartRequest) request;
            tab.showAmounts(new ArrayList<>(), false);
        }
    }

    /**
     * The selected tab's tag is cast to ChartRangeMto, so every period tab must carry one or the
     * cast fails.
     */
    public final class ProfitabilityTabSelectionListener implements TabLayout.OnTabSelectedListener {
        @Override
        public final void onTabSelected(TabLayout.Tab tab) {
            // period is updated first so that the reload requests the newly chosen range.
            ChartRangeMto chartPeriod = (ChartRangeMto) tab.getTag();
            PortfolioProfitabilityTab.this.period = chartPeriod;
            loadChart();
        }

        /**
         * Leaving a period needs no action; the next selection sets period and reloads.
         */
        @Override
        public final void onTabUnselected(TabLayout.Tab tab) {
        }

        /**
         * Reselecting the current period is ignored, so it triggers no extra request.
         */
        @Override
        public final void onTabReselected(TabLayout.Tab tab) {
        }
    }
}
