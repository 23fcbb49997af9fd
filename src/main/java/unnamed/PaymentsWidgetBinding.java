/*
 * Holds four references passed in by its caller. Unlike the other bindings here, it has no inflate
 * or bind and does no lookup, so nothing checks that the references are non-null.
 */
package unnamed;

import com.welrotec.android.support.ui.ProgressPanel;

import ru.belnovia.dbo.client.android.ui.dashboard.widget.payments.PaymentsWidgetTab;
import ru.belnovia.dbo.client.android.ui.view.SimpleTabLayout;
import ru.belnovia.dbo.client.protocol.history.HistoryItemMto;
import ru.belnovia.dbo.client.protocol.template.TemplateMto;

/**
 * Привязка разметки виджета платежей: вкладки истории и шаблонов, их переключатель и панель
 * загрузки.
 */
public final class PaymentsWidgetBinding {

    /**
     * historyTab and templatesTab share one tab class, typed by the items each shows: history
     * items and templates.
     */
    public final PaymentsWidgetTab<HistoryItemMto> historyTab;

    public final ProgressPanel progressPanel;

    public final SimpleTabLayout tabs;

    public final PaymentsWidgetTab<TemplateMto> templatesTab;

    public PaymentsWidgetBinding(PaymentsWidgetTab<HistoryItemMto> historyTab, ProgressPanel progressPanel,
            SimpleTabLayout tabs, PaymentsWidgetTab<TemplateMto> templatesTab) {
        this.historyTab = historyTab;
        this.progressPanel = progressPanel;
        this.tabs = tabs;
        this.templatesTab = templatesTab;
    }
}
