/*
 * Pie-chart page that requests the assets breakdown for the account ids in accountIdListHolder and
 * draws the reply. loadChart sends the request with a static callback and this tab's progress
 * object. The callback receives the tab back as its subscriber and either shows the chart or
 * resets it on error.
 */
package ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio;

import android.content.Context;
import android.util.AttributeSet;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import ru.belnovia.dbo.client.android.ui.product.securitypaper.portfolio.chart.PieChartTab;
import ru.belnovia.dbo.client.protocol.securitypaper.GetPortfolioAssetsChartRequest;
import ru.belnovia.dbo.client.protocol.securitypaper.PortfolioChartMto;

import unnamed.AccountIdListHolder;
import unnamed.CallbackFactory;
import unnamed.InjectionHelper;
import unnamed.Messenger;
import unnamed.Setting;
import unnamed.TypedExtraAnnotation;

public class PortfolioAssetsTab extends PieChartTab {
    @TypedExtraAnnotation
    private Messenger messenger;
    public Setting progress;
    @TypedExtraAnnotation
    private AccountIdListHolder accountIdListHolder;

    /**
     * Standard view constructors for code and XML inflation; each injects fields right after
     * super, before loadChart can read messenger or the holder.
     */
    public PortfolioAssetsTab(Context context) {
        super(context);
        InjectionHelper.injectInstance(this, PortfolioAssetsTab.class, this);
    }

    public PortfolioAssetsTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        InjectionHelper.injectInstance(this, PortfolioAssetsTab.class, this);
    }

    public PortfolioAssetsTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InjectionHelper.injectInstance(this, PortfolioAssetsTab.class, this);
    }

    /**
     * toArray(new String[0]) copies the current ids into a new array, so later changes to the list
     * do not alter this request; setProgress must come first for progress to be set.
     */
    public final void loadChart() {
        messenger.sendWithDefaults(
                new GetPortfolioAssetsChartRequest(accountIdListHolder.accountIds.toArray(new String[0])),
                CallbackFactory.create(new AssetsChartCallback(), this, progress));
    }

    public void setProgress(Setting progress) {
        this.progress = progress;
    }

    /**
     * Static, so it holds no hidden reference to the tab; the tab arrives as subscriber on each
     * call.
     */
    public static final class AssetsChartCallback extends AbstractWeakSendListener {

        @Override
        public final void onSuccess(Object subscriber, Object message) {
            ((PortfolioAssetsTab) subscriber).setPortfolio((PortfolioChartMto) message, true);
        }

        /**
         * Any failure passes a null portfolio with the false flag, which success never does.
         */
        @Override
        public final void onError(Object subscriber, Object request, Throwable exc) {
            PieChartTab tab = (PortfolioAssetsTab) subscriber;
            GetPortfolioAssetsChartRequest chartRequest = (GetPortfolioAssetsChartRequest) request;
            tab.setPortfolio(null, false);
        }
    }
}
