/*
 * Shows a dashboard card with two tabs, one for payment templates and one for operation history.
 * The init block inflates the layout, checks the four required views, builds the binding and
 * injects the messenger. It then gives each tab its adapter listener and a "show all" action.
 * refresh sends the template and history requests side by side with a shared progress panel. Each
 * callback fills or clears only its own tab, and dispose clears both. The current tab index is
 * read from and written straight to the SimpleTabLayout.
 */
package ru.belnovia.dbo.client.android.ui.dashboard.widget.payments

import com.elvonix.messenger.weak.AbstractWeakSendListener

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.welrotec.android.support.ui.ProgressPanel
import com.welrotec.dbo.client.protocol.PageMto

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.view.SimpleTabLayout
import ru.belnovia.dbo.client.protocol.history.GetHistoryRequest
import ru.belnovia.dbo.client.protocol.history.GetHistoryResponse
import ru.belnovia.dbo.client.protocol.history.HistoryItemMto
import ru.belnovia.dbo.client.protocol.history.HistoryCriteriaMto
import ru.belnovia.dbo.client.protocol.template.GetTemplateListRequest
import ru.belnovia.dbo.client.protocol.template.GetTemplateListResponse
import ru.belnovia.dbo.client.protocol.template.TemplateMto

import unnamed.CallbackFactory
import unnamed.ClickAction6
import unnamed.HistoryTabListener
import unnamed.Messenger
import unnamed.PaymentsWidgetBinding
import unnamed.RemoteErrorException
import unnamed.OpenTemplatesAction
import unnamed.ScreenLauncher
import unnamed.TabbedRefreshable
import unnamed.TemplatesTabListener
import unnamed.TypedExtraAnnotation
import unnamed.InjectionHelper
import unnamed.ViewFinder

/**
 * Виджет платежей: шаблоны и история операций
 */
class PaymentsWidget  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), TabbedRefreshable {
    /**
     * Связывание с разметкой
     */
    private val views: PaymentsWidgetBinding
    /**
     * Обработчик задач
     */
    @TypedExtraAnnotation
    private lateinit var messenger: Messenger

    /**
     * Binding and injection must finish before the tabs are configured, because the listeners
     * receive this widget and may use its messenger.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_payments, this)
        // Все обязательные представления разметки должны присутствовать
        val historyTab = ViewFinder.findViewByIdRecursive(2131362258, this) as PaymentsWidgetTab<HistoryItemMto>?
        val progressPanel = ViewFinder.findViewByIdRecursive(2131362601, this) as ProgressPanel?
        val tabs = ViewFinder.findViewByIdRecursive(2131362788, this) as SimpleTabLayout?
        val templatesTab = ViewFinder.findViewByIdRecursive(2131362809, this) as PaymentsWidgetTab<TemplateMto>?
        val missingId = when {
            // The first missing view wins. For example, if both the progress panel and the tabs
            // are absent, only the progress panel's ID is reported.
            historyTab == null -> 2131362258
            progressPanel == null -> 2131362601
            tabs == null -> 2131362788
            templatesTab == null -> 2131362809
            else -> 0
        }
        // The condition tests the same four views as the when above, so missingId is never 0 when
        // the exception is thrown.
        if (historyTab == null || progressPanel == null || tabs == null || templatesTab == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        views = PaymentsWidgetBinding(historyTab, progressPanel, tabs, templatesTab)
        InjectionHelper.injectInstance(this, PaymentsWidget::class.java, this)

        templatesTab.initAdapters(TemplatesTabListener(templatesTab, this))
        // The action object is created once, and its execute method is bound as the callback.
        templatesTab.setShowAllAction(OpenTemplatesAction(context)::execute)
        // The handler gets the templates tab itself rather than this widget.
        templatesTab.setClickPaymentBasketsListener(ClickAction6(10, templatesTab))

        historyTab.initAdapters(HistoryTabListener(historyTab, this))
        historyTab.setShowAllAction(ScreenLauncher(context, 1)::execute)
        historyTab.setEmptyText(R.string.msg_payment_no_operations_found)
    }
    /**
     * {@inheritDoc}
     */
    override fun refresh() {
        // Templates are requested with a null first argument and the same PageMto values as the
        // history request below.
        val page = PageMto(0, 6)
        // Both requests show the same progress panel, so it reflects two requests in flight at
        // once.
        messenger.sendWithDefaults(GetTemplateListRequest(null, page),
            CallbackFactory.create(TemplatesCallback(), this, views.progressPanel)
        )
        val criteria = HistoryCriteriaMto()
        messenger.sendWithDefaults(GetHistoryRequest(criteria, PageMto(0, 6)),
            CallbackFactory.create(HistoryCallback(), this, views.progressPanel)
        )
    }
    /**
     * @inheritDoc
     */
    override fun dispose() {
        // Empty lists with false match what the error callbacks set, so a disposed widget looks
        // the same as one whose load failed.
        views.templatesTab.setData(emptyList(), false)
        views.historyTab.setData(emptyList(), false)
    }
    /**
     * @inheritDoc
     */
    override fun getCurrentTab() = views.tabs.currentTab
    /**
     * @inheritDoc
     */
    override fun setCurrentTab(index: Int) {
        // Setting the index switches the visible tab in the tab layout; range checking is left to
        // SimpleTabLayout.
        views.tabs.currentTab = index
    }
    /**
     * Обработчик ответа 'Список шаблонов'
     */
    class TemplatesCallback : AbstractWeakSendListener<PaymentsWidget, GetTemplateListRequest, GetTemplateListResponse>() {
        /**
         * @inheritDoc
         */
        override fun onSuccess(target: PaymentsWidget, response: GetTemplateListResponse) {
            val templatesTab = target.views.templatesTab
            // toList copies the response array into a List. The true flag is passed only on
            // success, while every clearing path passes false.
            templatesTab.setData(response.templates.toList(), true)
            // The payment basket is shown only after templates load; the error path hides it
            // again.
            templatesTab.setPaymentBasketVisibility(true)
            templatesTab.setEmptyViewVisibility(false)
        }

        /**
         * @inheritDoc
         */
        override fun onError(target: PaymentsWidget, request: GetTemplateListRequest, throwable: Throwable) {
            val isServerError = throwable is RemoteErrorException
            // A failed load, remote or local, clears the templates tab and hides its payment
            // basket.
            target.views.templatesTab.setData(emptyList(), false)
            target.views.templatesTab.setPaymentBasketVisibility(false)
        }
    }
    /**
     * Обработчик ответа 'История операций'
     */
    class HistoryCallback : AbstractWeakSendListener<PaymentsWidget, GetHistoryRequest, GetHistoryResponse>() {
        /**
         * @inheritDoc
         */
        override fun onSuccess(target: PaymentsWidget, response: GetHistoryResponse) {
            val historyTab = target.views.historyTab
            // History success only sets data; it does not touch basket or empty-view visibility as
            // the templates callback does.
            historyTab.setData(response.operations.toList(), true)
        }

        /**
         * @inheritDoc
         */
        override fun onError(target: PaymentsWidget, request: GetHistoryRequest, throwable: Throwable) {
            val isServerError = throwable is RemoteErrorException
            // A failed history load leaves the history tab empty, with the same false flag as
            // dispose.
            target.views.historyTab.setData(emptyList(), false)
        }
    }

    companion object {
        const val UNSET_VALUE = 0
    }
}
