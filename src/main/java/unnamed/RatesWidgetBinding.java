/*
 * Holds five views of the widget, already found, in final public fields that the code driving the
 * widget reads directly. Nothing here looks views up or checks them for null.
 */
package unnamed;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.dashboard.widget.currency.ExchangeTab;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.SimpleTabLayout;

/**
 * Views of the exchange rates widget: the bank and MOEX rate tabs, the text shown when there are no
 * rates, the loading panel and the tab host.
 */
public final class RatesWidgetBinding {

    public final ExchangeTab bankTab;

    public final CustomStateTextView emptyView;

    public final ExchangeTab moexTab;

    public final ProgressPanel progressPanel;

    public final SimpleTabLayout tabLayout;

    /**
     * The arguments follow field order, so the two tabs are not adjacent. Swapping bankTab and
     * moexTab still compiles, because both have the same type.
     */
    public RatesWidgetBinding(ExchangeTab bankTab, CustomStateTextView emptyView, ExchangeTab moexTab,
            ProgressPanel progressPanel, SimpleTabLayout tabLayout) {
        this.bankTab = bankTab;
        this.emptyView = emptyView;
        this.moexTab = moexTab;
        this.progressPanel = progressPanel;
        this.tabLayout = tabLayout;
    }
}
