package ru.belnovia.dbo.client.android.ui.product.securitypaper.payout

import com.elvonix.messenger.weak.AbstractWeakSendListener

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.welrotec.android.support.ui.ProgressPanel

import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity
import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader
import ru.belnovia.dbo.client.android.ui.view.CustomListView
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView
import ru.belnovia.dbo.client.protocol.securitypaper.GetSecurityPaperPayoutCalendarRequest
import ru.belnovia.dbo.client.protocol.securitypaper.GetSecurityPaperPayoutCalendarResponse
import ru.belnovia.dbo.client.protocol.securitypaper.GetSecurityPaperPayoutInfoOperation
import ru.belnovia.dbo.client.protocol.securitypaper.PayoutItemMto

import unnamed.BindingBuilder
import unnamed.CallbackFactory
import unnamed.Converter
import unnamed.DateFormatConverter
import unnamed.Inject
import unnamed.InjectionHelper
import unnamed.ListItemDelegate
import unnamed.Messenger
import unnamed.PayoutCalendarBinding
import unnamed.RemoteErrorException
import unnamed.BeanResolver
import unnamed.ViewProperties
import unnamed.WidgetBinding
import unnamed.TypedExtraAnnotation
import unnamed.ViewFinder

/**
 * Экран календаря выплат по ценной бумаге.
 */
class PayoutCalendarActivity : SecuredNavigationActivity() {

    @Inject
    private lateinit var securityPaperId: String

    @Inject(order = 1)
    private lateinit var accountId: String

    @TypedExtraAnnotation
    private lateinit var messenger: Messenger

    private lateinit var previousPayoutsAdapter: CustomListView.ObservableListAdapter<PayoutItemMto>
    private lateinit var nextPayoutsAdapter: CustomListView.ObservableListAdapter<PayoutItemMto>

    /**
     * True only when both the paid and unpaid lists are empty; decides whether the empty text or
     * the header is shown.
     */
    private val isListEmpty: Boolean
        get() = previousPayoutsAdapter.count == 0 && nextPayoutsAdapter.count == 0

    /**
     * Called on first creation and on every pull-to-refresh; the callback gets the progress panel
     * and refresh layout so both show the request's progress.
     */
    private fun loadCalendar() {
        val request = GetSecurityPaperPayoutCalendarRequest(
            accountId,
            securityPaperId
        )

        messenger.sendWithDefaults(
            request,
            CallbackFactory.create(
                PayoutResultCallback(),
                this,
                binding.progressPanel,
                binding.refreshLayout
            )
        )
    }

    /**
     * Обработчик результата запроса календаря выплат.
     */
    private inner class PayoutResultCallback : AbstractWeakSendListener<PayoutCalendarActivity, GetSecurityPaperPayoutCalendarRequest, GetSecurityPaperPayoutCalendarResponse>() {

        override fun onSuccess(
            receiver: PayoutCalendarActivity,
            response: GetSecurityPaperPayoutCalendarResponse
        ) {
            // The server list is split into paid and unpaid payouts inside bindPayouts.
            bindPayouts(
                activity = receiver,
                payouts = response.items.toList(),
                header = response.information,
                isSuccessful = true
            )
        }

        override fun onError(
            receiver: PayoutCalendarActivity,
            request: GetSecurityPaperPayoutCalendarRequest,
            throwable: Throwable
        ) {
            // This check is computed, but a remote error and any other failure are both shown as
            // an empty list with the error text.
            @Suppress("UNUSED_VARIABLE")
            val isRemoteError = throwable is RemoteErrorException

            // Empty data and a null header clear the previous results, so stale payouts don't stay
            // on screen after a failed refresh.
            bindPayouts(receiver, emptyList(), null, false)
        }
    }

    /**
     * Адаптер элемента списка выплат.
     */
    private inner class PayoutItemAdapter : ListItemDelegate<PayoutItemMto>(2131558729) {

        /**
         * Each bindView call is followed by the converter for that field, so the date formatter
         * applies to timestamp and each amount formatter to its own amount.
         */
        override fun createBinding(view: View, parent: ViewGroup): WidgetBinding<PayoutItemMto> {
            return BindingBuilder<PayoutItemMto>(view).apply {
                setBeanClass(PayoutItemMto::class.java)
                bindViewProperty(2131362468, "name")
                bindViewProperty(2131362831, "timestamp")
                setLastConverter(DateFormatConverter())
                bindViewProperty(2131361902, "amount")
                setLastConverter(AmountSignFormatter(view.context, AmountSignFormatter.SignMode.ONLY_MINUS))
                bindViewProperty(2131361903, "amountPerPaper")
                setLastConverter(AmountSignFormatter(view.context, AmountSignFormatter.SignMode.ONLY_MINUS))

                // The click binding gets a converter that wraps the item into a listener, so every
                // row opens details for its own payout.
                bindResolvers(
                    BeanResolver(),
                    ViewProperties.createClickEvent()
                )
                setLastConverter(PayoutItemMapper())
            }.createBinding()
        }

        /**
         * Turns the bound PayoutItemMto into a click listener; any other input type throws
         * ClassCastException.
         */
        inner class PayoutItemMapper : Converter<Any, Any> {
            override fun convert(input: Any): Any {
                return PayoutItemClickListener(
                    payout = input as PayoutItemMto
                )
            }
        }

        /**
         * Обработчик нажатий на выплату, для перехода к детальной информации.
         */
        inner class PayoutItemClickListener(val payout: PayoutItemMto) : View.OnClickListener {
            /**
             * Opens payout details using the payout id together with this activity's injected
             * paper and account ids.
             */
            override fun onClick(v: View) {
                AspectExecuteOperationActivity.Launcher().launch(
                    v.context,
                    GetSecurityPaperPayoutInfoOperation.create(
                        payout.id,
                        readSecurityPaperId(this@PayoutCalendarActivity),
                        readAccountId(this@PayoutCalendarActivity)
                    ),
                    arrayOf()
                )
            }
        }
    }

    private lateinit var binding: PayoutCalendarBinding

    /**
     * The order matters: binding must exist before injection and adapter setup, and injection must
     * finish before loadCalendar reads accountId and securityPaperId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558726, null, false)

        // Возвращает обязательное дочернее представление либо бросает исключение
        fun <T : View> requireChild(id: Int): T =
            ViewFinder.findViewByIdRecursive(id, view) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val emptyText = requireChild<CustomStateTextView>(2131362167)
        // These views are looked up only so that a missing view fails fast; their references
        // aren't kept.
        requireChild<AppScreenHeader>(2131362249)
        val headerText = requireChild<CustomStateTextView>(2131362285)
        val nextPayoutsList = requireChild<CustomListView>(2131362485)
        val nextPayoutsContainer = requireChild<LinearLayout>(2131362486)
        requireChild<CustomStateTextView>(2131362487)
        val previousPayoutsList = requireChild<CustomListView>(2131362591)
        val previousPayoutsContainer = requireChild<LinearLayout>(2131362592)
        requireChild<CustomStateTextView>(2131362593)
        val progressPanel = requireChild<ProgressPanel>(2131362601)
        val refreshLayout = requireChild<SwipeRefreshLayout>(2131362626)
        val root = view as LinearLayout

        binding = PayoutCalendarBinding(
            root,
            emptyText,
            headerText,
            nextPayoutsList,
            nextPayoutsContainer,
            previousPayoutsList,
            previousPayoutsContainer,
            progressPanel,
            refreshLayout
        )

        setContentView(root)

        // Fills the lateinit ids and messenger; any access before this point throws
        // UninitializedPropertyAccessException.
        InjectionHelper.injectInstance(this, PayoutCalendarActivity::class.java, this)

        binding.refreshLayout.setOnRefreshListener { loadCalendar() }

        // The two lists get separate adapters, so paid and unpaid payouts are rebuilt
        // independently.
        previousPayoutsAdapter = CustomListView.ObservableListAdapter(PayoutItemAdapter())
        binding.previousPayoutsList.setAdapter(previousPayoutsAdapter)
        nextPayoutsAdapter = CustomListView.ObservableListAdapter(PayoutItemAdapter())
        binding.nextPayoutsList.setAdapter(nextPayoutsAdapter)

        loadCalendar()
    }

    companion object {

        const val INVALID_ID = 0

        private fun readAccountId(activity: PayoutCalendarActivity): String {
            return activity.accountId
        }

        private fun readSecurityPaperId(activity: PayoutCalendarActivity): String {
            return activity.securityPaperId
        }

        /**
         * A companion function, so it works on the activity passed in rather than on an implicit
         * receiver.
         */
        private fun bindPayouts(
            activity: PayoutCalendarActivity,
            payouts: List<PayoutItemMto>,
            header: String?,
            isSuccessful: Boolean
        ) {
            // Paid payouts go in the previous list and the rest in the next list; every payout
            // ends up in exactly one of them.
            val previousPayouts: List<PayoutItemMto> = payouts.filter(PayoutItemMto::isPaid)
            val nextPayouts = payouts.filter { !it.isPaid }

            activity.binding.run {
                // Выплаты
                activity.previousPayoutsAdapter.run {
                    source.setItems(previousPayouts)
                    // The owner list is rebuilt after the data is replaced, otherwise the view
                    // would still show the old rows.
                    owner.rebuildItems()
                }
                activity.nextPayoutsAdapter.run {
                    source.setItems(nextPayouts)
                    owner.rebuildItems()
                }

                // Заголовок и текст пустого списка
                headerText.text = header
                // On success the empty text means there are no payouts; on failure it is a
                // different message.
                val emptyTextId =
                    if (isSuccessful) 2131886448
                    else 2131886822
                emptyText.setText(emptyTextId)

                // Готовимся к отображению контента
                emptyText.isVisible = activity.isListEmpty
                headerText.isVisible = !activity.isListEmpty

                // A section is hidden when it has no items, so an empty header isn't shown on its
                // own.
                previousPayoutsContainer.isVisible = activity.previousPayoutsAdapter.count != 0
                nextPayoutsContainer.isVisible = activity.nextPayoutsAdapter.count != 0
            }
        }
    }
}
