/*
 * Shows a refreshable list of payout items for one account and opens a detail operation when a row
 * is tapped. onCreate inflates the layout, checks each required view, builds the binding, runs
 * injection, wires swipe-to-refresh and the adapter, and then calls loadPayouts. loadPayouts sends
 * a history request through the messenger with a PayoutHistoryCallback. Both the success and error
 * paths end in updateContent, which replaces the adapter items and sets the empty-state text. Rows
 * come from PayoutItemDelegate, whose last converter turns each row's item into a click listener
 * that carries that item.
 */
package ru.belnovia.dbo.client.android.ui.product.securitypaper.payout

import com.elvonix.messenger.weak.AbstractWeakSendListener

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welrotec.android.support.ui.ProgressPanel
import ru.belnovia.dbo.client.android.navigation.SecuredNavigationActivity
import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity
import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader
import ru.belnovia.dbo.client.android.ui.view.CustomListView
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView
import ru.belnovia.dbo.client.android.ui.view.InvisibleContainer
import ru.belnovia.dbo.client.protocol.securitypaper.GetSecurityPaperPayoutInfoOperation
import ru.belnovia.dbo.client.protocol.securitypaper.GetSecurityPapersPayoutHistoryRequest
import ru.belnovia.dbo.client.protocol.securitypaper.GetSecurityPapersPayoutHistoryResponse
import ru.belnovia.dbo.client.protocol.securitypaper.PayoutItemMto
import unnamed.Aspect
import unnamed.BeanResolver
import unnamed.BindingBuilder
import unnamed.CallbackFactory
import unnamed.Converter
import unnamed.DateFormatConverter
import unnamed.Inject
import unnamed.InjectionHelper
import unnamed.ListItemDelegate
import unnamed.Messenger
import unnamed.PayoutHistoryBinding
import unnamed.RemoteErrorException
import unnamed.TypedExtraAnnotation
import unnamed.ViewFinder
import unnamed.ViewProperties
import unnamed.WidgetBinding

class PayoutHistoryActivity : SecuredNavigationActivity() {

    /**
     * Assigned in onCreate before the first loadPayouts, so updateContent always finds it set when
     * a response arrives.
     */
    lateinit var adapter: CustomListView.ObservableListAdapter<PayoutItemMto>

    /**
     * Holds the views found in onCreate. loadPayouts and updateContent cast its fields back to
     * their concrete view types.
     */
    lateinit var binding: PayoutHistoryBinding

    /**
     * Read both for the history request and for the detail operation that a row click launches.
     */
    @Inject
    private lateinit var accountId: String

    /**
     * Sends the history request in loadPayouts. It is lateinit, so it must be assigned before the
     * first load.
     */
    @TypedExtraAnnotation
    private lateinit var messenger: Messenger

    /**
     * Receives the activity as target and feeds updateContent. Success passes the response items
     * with true, and error passes an empty list with false.
     */
    inner class PayoutHistoryCallback : AbstractWeakSendListener<PayoutHistoryActivity, GetSecurityPapersPayoutHistoryRequest, GetSecurityPapersPayoutHistoryResponse>() {
        override fun onSuccess(target: PayoutHistoryActivity, response: GetSecurityPapersPayoutHistoryResponse) {
            val activity = target as PayoutHistoryActivity
            val item = (response as GetSecurityPapersPayoutHistoryResponse).items
            activity.updateContent(item.toList(), true)
        }

        override fun onError(target: PayoutHistoryActivity, request: GetSecurityPapersPayoutHistoryRequest, throwable: Throwable) {
            val activity = target as PayoutHistoryActivity
            request as GetSecurityPapersPayoutHistoryRequest
            throwable is RemoteErrorException
            // An error clears any rows shown before, and false selects the error text instead of
            // the finished-load text.
            val item = emptyList<PayoutItemMto>()
            activity.updateContent(item, false)
        }
    }

    /**
     * Builds the binding for each payout row from the layout resource given to ListItemDelegate.
     */
    inner class PayoutItemDelegate : ListItemDelegate<PayoutItemMto>(2131558728) {

        /**
         * The call order pairs each setLastConverter with the bind call just before it: the date
         * converter with timestamp, the sign formatter with amount, and PayoutItemMapper with the
         * click binding. Reordering these calls would move the converters to other values.
         */
        override fun createBinding(view: View, parent: ViewGroup): WidgetBinding<PayoutItemMto> {
            val builder = BindingBuilder<PayoutItemMto>(view)
            builder.setBeanClass(PayoutItemMto::class.java)
            builder.bindViewProperty(2131362468, "name")
            builder.bindViewProperty(2131362831, "timestamp")
            builder.setLastConverter(DateFormatConverter())
            builder.bindViewProperty(2131361902, "amount")
            builder.setLastConverter(AmountSignFormatter(view.context, AmountSignFormatter.SignMode.ONLY_MINUS))
            // PayoutItemMapper casts its input to PayoutItemMto, so the value these resolvers
            // produce must be the row item itself, or the cast throws.
            builder.bindResolvers(BeanResolver(), ViewProperties.createClickEvent())
            builder.setLastConverter(PayoutItemMapper())
            return builder.createBinding()
        }

        /**
         * On tap, builds a payout info operation from the item's id and the activity's accountId,
         * then launches AspectExecuteOperationActivity with it and an empty aspect array.
         */
        inner class PayoutItemClickListener(val payout: PayoutItemMto) : View.OnClickListener {
            override fun onClick(view: View) {
                val context = view.context
                val id = payout.id
                val operationInvocation = GetSecurityPaperPayoutInfoOperation.create(id, accountId)
                val ratings = arrayOf<Aspect>()
                AspectExecuteOperationActivity.Launcher().launch(context, operationInvocation, ratings)
            }
        }

        /**
         * Each conversion makes a new listener that holds its own item, so every row opens its own
         * payout.
         */
        inner class PayoutItemMapper : Converter<Any, Any> {
            override fun convert(value: Any): Any {
                return PayoutItemClickListener(value as PayoutItemMto)
            }
        }
    }

    /**
     * Six views are looked up in turn. missingId is set before each lookup, so the first absent
     * view is the one named by the exception at the end. The method builds the binding and returns
     * only when every lookup succeeds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent. The view is attached later through setContentView(root).
        val view = layoutInflater.inflate(2131558727, null, false)
        var missingId = 2131362167
        val emptyText = ViewFinder.findViewByIdRecursive(2131362167, view) as CustomStateTextView?
        if (emptyText != null) {
            missingId = 2131362249
            if (ViewFinder.findViewByIdRecursive(2131362249, view) as AppScreenHeader? != null) {
                missingId = 2131362329
                if (ViewFinder.findViewByIdRecursive(2131362329, view) as LinearLayout? != null) {
                    missingId = 2131362568
                    val payouts = ViewFinder.findViewByIdRecursive(2131362568, view) as CustomListView?
                    if (payouts != null) {
                        missingId = 2131362601
                        val progressPanel = ViewFinder.findViewByIdRecursive(2131362601, view) as ProgressPanel?
                        if (progressPanel != null) {
                            missingId = 2131362626
                            val refreshLayout = ViewFinder.findViewByIdRecursive(2131362626, view) as SwipeRefreshLayout?
                            if (refreshLayout != null) {
                                // The layout root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                val root = view as LinearLayout
                                binding = PayoutHistoryBinding(root, emptyText, payouts, progressPanel, refreshLayout)

                                setContentView(root)

                                // Runs after setContentView and before loadPayouts, which reads
                                // the lateinit accountId and messenger.
                                InjectionHelper.injectInstance(this, PayoutHistoryActivity::class.java, this)

                                (binding.refreshLayout as SwipeRefreshLayout).setOnRefreshListener { loadPayouts() }

                                (binding.payouts as CustomListView).setEmptyView(InvisibleContainer(this))
                                val payoutList = binding.payouts as CustomListView
                                // Set before the first load, so a response always has an adapter
                                // to fill.
                                adapter = CustomListView.ObservableListAdapter(PayoutItemDelegate())
                                payoutList.setAdapter(adapter)

                                loadPayouts()
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the list view is absent,
        // missingId still holds the ID set just before that lookup.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    /**
     * Called once from onCreate and again on each swipe refresh. Every call sends a new request
     * with a new callback. CallbackFactory also receives the progress panel and the refresh
     * layout.
     */
    fun loadPayouts() {
        val request = GetSecurityPapersPayoutHistoryRequest(accountId)
        val callback = PayoutHistoryCallback()
        messenger.sendWithDefaults(
            request,
            CallbackFactory.create(
                callback,
                this,
                binding.progressPanel as ProgressPanel,
                binding.refreshLayout as SwipeRefreshLayout
            )
        )
    }

    /**
     * z chooses which empty-state text is set: true after a successful load, false after an error.
     * The text view is shown (0) only when the adapter count is 0 and hidden (8) otherwise. So
     * with rows present the message stays hidden whatever z is, and an empty success response
     * shows the finished-load text.
     */
    private fun updateContent(list: List<PayoutItemMto>, z: Boolean) {
        val observableListAdapter = adapter
        observableListAdapter.source.setItems(list)
        observableListAdapter.owner.rebuildItems()
        // the empty-list text differs between a finished load and a failed one
        val i = if (z) 2131886448 else 2131886822
        val customStateTextView = binding.emptyText as CustomStateTextView
        customStateTextView.setText(i)
        customStateTextView.setVisibility(if (adapter.count == 0) 0 else 8)
    }
}
