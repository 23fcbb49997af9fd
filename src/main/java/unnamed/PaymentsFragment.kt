/*
 * Payments screen that connects its view binding to refresh, filter, add and scan-QR actions. It
 * reloads saved tags and recipient categories on start, on pull-to-refresh and in each of its
 * three @OnActivityResult handlers. Results are forwarded through activityResultRegistry to those
 * handlers. Tag searches and category taps open activities for result, while scanned barcodes go
 * through OperationLauncher to start a pay-by-barcode operation. The saved-tags response updates
 * the filter icon through a callback that receives the fragment as an argument.
 */
package unnamed

import com.elvonix.messenger.weak.AbstractWeakSendListener

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity
import ru.belnovia.dbo.client.android.ui.payments.recipients.RecipientsActivity
import ru.belnovia.dbo.client.android.ui.payments.recipients.search.FindRecipientsActivity
import ru.belnovia.dbo.client.android.ui.view.InnerSearchView
import ru.belnovia.dbo.client.protocol.payment.PayByBarcodeOperation
import ru.belnovia.dbo.client.protocol.payment.RecipientCategoryMto
import ru.belnovia.dbo.client.protocol.user.GetSavedTagListRequest
import ru.belnovia.dbo.client.protocol.user.GetSavedTagListResponse

class PaymentsFragment : Screen() {
    val binding by viewBinding { PaymentsFragmentBinding.inflate(layoutInflater) }

    /**
     * Used by reloadData, so it must be injected before the first reload.
     */
    @TypedExtraAnnotation private lateinit var messenger: Messenger

    lateinit var adapter: LaunchScannerAction

    /**
     * Receives every result in onActivityResult, which hands it on unchanged.
     */
    @ActivityResultInject private lateinit var activityResultRegistry: ActivityResultRegistry

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityResultRegistry.dispatchResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        InjectionHelper.injectInstance(this, PaymentsFragment::class.java, view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before any listener is attached and before reloadData, which needs the
        // injected messenger.
        InjectionHelper.injectInstance(this, PaymentsFragment::class.java, this)

        binding.refresh.setOnRefreshListener(::reloadData)
        binding.filterAction.setOnClickListener(ClickHandler(16, this))
        binding.addButton.setOnClickListener(ClickHandler4(8, this))
        binding.scanQrButton.setOnClickListener(ClickAction3(2))

        binding.header.setActions(binding.actions)

        // Built with an OperationLauncher, so a scanned barcode leads to a payment operation, and
        // tagged with this class's name.
        adapter = LaunchScannerAction(childFragmentManager, OperationLauncher(requireContext()), PaymentsFragment::class.java.name)
        // The category list shares the progress and refresh views and calls openCategoryActivity
        // when a category is tapped.
        binding.userPayments.setUp(
            binding.progress, binding.refresh,
            ::openCategoryActivity
        )

        binding.searchView.listener = TagSearchListener()

        // Initial load, so data appears without a manual refresh.
        reloadData()
    }

    /**
     * Reloads only when request 10918 returns with resultCode -1, which is Activity.RESULT_OK.
     */
    @OnActivityResult(resultCode = -1, value = 10918)
    private fun onSavedResult(data: Intent) {
        reloadData()
    }

    @OnActivityResult(CATEGORY_SELECTED)
    private fun onCategorySelected(data: Intent) {
        reloadData()
    }

    /**
     * Passes both the category and its id as extras and waits for a result under
     * CATEGORY_SELECTED, so onCategorySelected reloads when that screen returns.
     */
    private fun openCategoryActivity(category: RecipientCategoryMto) {
        val launcher = ActivityLauncher2(Encoder(this), RecipientsActivity::class.java)
        launcher.put(category)
        launcher.put(category.id)
        launcher.startForResult(CATEGORY_SELECTED)
    }

    @OnActivityResult(10920)
    private fun onSearchResult(data: Intent) {
        reloadData()
    }

    /**
     * Starts two separate loads: saved tags through the messenger, and categories through
     * userPayments. The progress and refresh views are handed to the callback so the request can
     * drive them.
     */
    fun reloadData() {
        // saved tags
        messenger.sendWithDefaults(
            GetSavedTagListRequest(),
            CallbackFactory.create(SavedTagsCallback(), this, binding.progress, binding.refresh)
        )

        // recipient categories
        binding.userPayments.reloadData()
    }

    inner class TagSearchListener : InnerSearchView.SearchListener {
        override fun onQuerySubmitted(searchKey: String) {
            // Opens recipient search with the submitted key as a String extra. Request code 10920
            // routes the result to onSearchResult.
            with(ActivityLauncher2(Encoder(this@PaymentsFragment), FindRecipientsActivity::class.java)) {
                val typedExtras = this
                typedExtras.put(String::class.java, searchKey)
                typedExtras.put(String::class.java, null)
                startForResult(10920)
            }
        }

        override fun onCancel() {
            //do nothing
        }
    }

    class SavedTagsCallback : AbstractWeakSendListener<PaymentsFragment, GetSavedTagListRequest, GetSavedTagListResponse>() {
        override fun onSuccess(fragment: PaymentsFragment, response: GetSavedTagListResponse) {
            // The icon shows the filled heart if at least one tag is saved, and the outline heart
            // for an empty list.
            val tagIds = response.tags.map { it.id }
            fragment.binding.filterAction
                .setImageResource(
                    if (response.tags.isEmpty()) R.drawable.ic_ff_heart
                    else R.drawable.ic_ff_heart_filled
                )
        }

        override fun onError(fragment: PaymentsFragment, request: GetSavedTagListRequest, throwable: Throwable) {
            // A failed request shows the same outline icon as an empty tag list.
            fragment.binding.filterAction
                .setImageResource(R.drawable.ic_ff_heart)
        }
    }

    class OperationLauncher(val context: Context) : BarcodeResultListener {
        override fun onBarcodeScanned(barcode: String) {
            // Guava's checkNotNull throws a NullPointerException with this message before anything
            // is launched.
            com.google.common.base.Preconditions.checkNotNull(context, "Context must be not null")
            com.google.common.base.Preconditions.checkNotNull(barcode, "Barcode must be not null")
            AspectExecuteOperationActivity.Launcher().launch(
                context,
                PayByBarcodeOperation.create(barcode),
                arrayOf()
            )
        }

        override fun onScanError(error: String) {
            // Scan failures only show the error text in a dialog; no operation starts.
            AlertDialogHelper.showMessage(context, error)
        }
    }

    companion object {
        /**
         * Request code for the category screen, separate from 10918 and 10920 used by the other
         * result handlers.
         */
        private const val CATEGORY_SELECTED = 10919
    }
}
