/*
 * Pie-chart page that requests the currency breakdown for the account ids in accountIdListHolder
 * and draws the reply. Each loadChart builds a new request and callback, passing this tab and its
 * progress object to CallbackFactory. The callback gets the tab as subscriber: success shows the
 * returned PortfolioChartMto with true, failure resets it with null and false.
 */
package ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio;

import android.content.Context;
import android.util.AttributeSet;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio.chart.PieChartTab;
import ru.belnovia.dbo.client.protocol.securitypaper.GetPortfolioCurrenciesChartRequest;
import ru.belnovia.dbo.client.protocol.securitypaper.PortfolioChartMto;

import unnamed.AccountIdListHolder;
import unnamed.CallbackFactory;
import unnamed.InjectionHelper;
import unnamed.Messenger;
import unnamed.Setting;
import unnamed.TypedExtraAnnotation;

public class PortfolioCurrenciesTab extends PieChartTab {
    @TypedExtraAnnotation
    private Messenger messenger;
    public Setting progress;
    @TypedExtraAnnotation
    private AccountIdListHolder accountIdListHolder;

    /**
     * Each constructor runs injection right after super so messenger and accountIdListHolder are
     * set before any load.
     */
    public PortfolioCurrenciesTab(Context context) {
        super(context);
        InjectionHelper.injectInstance(this, PortfolioCurrenciesTab.class, this);
    }

    public PortfolioCurrenciesTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        InjectionHelper.injectInstance(this, PortfolioCurrenciesTab.class, this);
    }

    public PortfolioCurrenciesTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InjectionHelper.injectInstance(this, PortfolioCurrenciesTab.class, this);
    }

    /**
     * The id list is copied into a new array at send time; progress comes from setProgress and
     * must be set before this runs.
     */
    public final void loadChart() {
        messenger.sendWithDefaults(
                new GetPortfolioCurrenciesChartRequest(accountIdListHolder.accountIds.toArray(new String[0])),
                CallbackFactory.create(new CurrenciesChartCallback(), this, progress));
    }

    public void setProgress(Setting progress) {
        this.progress = progress;
    }

    /**
     * Static nested class, so the callback keeps no implicit link to a tab; it only reaches one
     * through the subscriber argument.
     */
    public static final class CurrenciesChartCallback extends AbstractWeakSendListener {

        @Override
        public final void onSuccess(Object subscriber, Object message) {
            ((PortfolioCurrenciesTab) subscriber).setPortfolio((PortfolioChartMto) message, true);
        }

        /**
         * Whatever the error, the chart is given a null portfolio and the false flag.
         */
        @Override
        public final void onError(Object subscriber, Object request, Throwable exc) {
            PieChartTab tab = (PortfolioCurrenciesTab) subscriber;
            GetPortfolioCurrenciesChartRequest chartRequest = (GetPortfolioCurrenciesChartRequest) request;
            tab.setPortfolio(null, false);
        }
    }
}
