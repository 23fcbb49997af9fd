/*
 * Shows a paged list of payment recipients that match searchParameters, with a text view in place
 * of the list when nothing is shown. loadRecipients clears the LoadMoreAdapter and sends the first
 * page through HistoryRequestSender. Later pages go through PageLoader, which the adapter calls
 * with an offset and limit. Each response goes to a RecipientsCallback, which passes the items or
 * an error to the adapter and then sets visibility through updateVisibility.
 */
package ru.belnovia.dbo.client.android.ui.payments.recipients

import com.elvonix.messenger.weak.AbstractWeakSendListener

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.welrotec.android.recycler.CustomRecyclerView
import com.welrotec.android.support.ui.ProgressPanel
import com.welrotec.dbo.client.protocol.PageMto

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView
import ru.belnovia.dbo.client.protocol.payment.GetRecipientListRequest
import ru.belnovia.dbo.client.protocol.payment.GetRecipientListResponse
import ru.belnovia.dbo.client.protocol.payment.RecipientMto

import unnamed.ViewUtils
import unnamed.CallbackFactory
import unnamed.TypedExtraAnnotation
import unnamed.InjectionHelper
import com.google.android.material.divider.MaterialDividerItemDecoration
import unnamed.Messenger
import unnamed.OnIntPairChangeListener
import unnamed.HistoryRequestSender
import unnamed.RecipientSearchParameters
import unnamed.HolderBase
import unnamed.RecipientAdapter
import unnamed.LoadMoreAdapter
import unnamed.RemoteErrorException
import unnamed.ServerSettings

class RecipientsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Used both as the size of the first request in loadRecipients and as the adapter's
         * pageSize, so the first page asks for offset 0 and 10 items.
         */
        private const val PAGE_SIZE = 10
    }

    /**
     * Filled by InjectionHelper.injectInstance in init; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @TypedExtraAnnotation
    private lateinit var messenger: Messenger
    @TypedExtraAnnotation
    private lateinit var serverSettings: ServerSettings

    /**
     * searchParameters, progress and refresh are lateinit, so the owner must assign them before
     * loadRecipients or a page load runs, or the access throws.
     */
    lateinit var searchParameters: RecipientSearchParameters
    lateinit var progress: ProgressPanel
    lateinit var refresh: SwipeRefreshLayout
    private val recyclerView: CustomRecyclerView
    private val emptyStateView: CustomStateTextView
    /**
     * Text shown after a successful load that left the adapter empty; owners may replace it.
     */
    @StringRes var emptyResultsText: Int = R.string.error_nothing_found_for_given_filter
    private val partialLoaderMessenger: HistoryRequestSender
    private val adapter: LoadMoreAdapter<RecipientMto, HolderBase<RecipientMto>>

    init {
        inflate(context, R.layout.content_searchable_content, this)
        // A missing view fails at once with an exception that names its resource.
        emptyStateView = findViewById<CustomStateTextView>(R.id.errorView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.errorView))
        recyclerView = findViewById<CustomRecyclerView>(R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.recyclerView))
        // Injection has to come before the sender is built, because the sender takes the injected
        // messenger.
        InjectionHelper.injectInstance(this, RecipientsView::class.java, this)
        partialLoaderMessenger = HistoryRequestSender(messenger)
        // Dividers are drawn between rows but not after the last row.
        recyclerView.addItemDecoration(MaterialDividerItemDecoration(context, LinearLayoutManager.VERTICAL).also { it.isLastItemDecorated = false })
        adapter = LoadMoreAdapter(RecipientAdapter())
        adapter.itemComparator = RecipientComparator()
        adapter.pageSize = PAGE_SIZE
        adapter.loader = PageLoader()
        adapter.init()
        recyclerView.setAdapter(adapter)
    }

    fun loadRecipients() {
        // Clearing first keeps a new search from mixing with the previous results. The progress
        // panel and refresh layout are passed only for this first page.
        adapter.clear()
        val condition = PageMto(0, PAGE_SIZE)
        val request = GetRecipientListRequest(searchParameters.searchText, searchParameters.searchType, searchParameters.names.toTypedArray(), condition)
        partialLoaderMessenger.send(request, CallbackFactory.create(RecipientsCallback(), this, progress, refresh))
    }

    /**
     * The list shows whenever the adapter holds items, so a failed later page keeps it; otherwise the text
     * view shows emptyResultsText after success or list_empty_label after failure.
     */
    private fun updateVisibility(visible: Boolean) {
        val adapter = adapter
        val invisibleResources = if (visible) emptyResultsText else R.string.list_empty_label
        val errorView = emptyStateView
        errorView.setText(invisibleResources)
        ViewUtils.setVisibleOrGone(adapter.itemCount == 0, errorView)
        ViewUtils.setVisibleOrGone(adapter.itemCount != 0, recyclerView)
        val success = !adapter.isEmpty()
        recyclerView.isVisible = success
        errorView.setText(invisibleResources)
        errorView.isVisible = !success
    }

    /**
     * Drops all items and shows list_empty_label, because updateVisibility(false) then sees an
     * empty adapter.
     */
    fun setError() {
        adapter.clear()
        updateVisibility(false)
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the view; the view arrives as
     * ctx in each callback.
     */
    private class RecipientsCallback :
            AbstractWeakSendListener<RecipientsView, GetRecipientListRequest, GetRecipientListResponse>() {
        override fun onSuccess(ctx: RecipientsView, response: GetRecipientListResponse) {
            ctx.adapter.submitItems(response.recipients.toList())
        }

        override fun onError(ctx: RecipientsView, request: GetRecipientListRequest, error: Throwable) {
            val isRemoteError = error is RemoteErrorException
            ctx.adapter.showError()
        }

        override fun onFinish(ctx: RecipientsView, success: Boolean) {
            ctx.updateVisibility(success)
        }
    }

    /**
     * Builds a request for the offset and limit it is given and reuses the current search
     * parameters. Unlike loadRecipients, it does not clear the adapter.
     */
    private inner class PageLoader : OnIntPairChangeListener {
        override fun onChanged(offset: Int, limit: Int) {
            val ctx = this@RecipientsView
            val condition = PageMto(offset, limit)
            val request = GetRecipientListRequest(ctx.searchParameters.searchText, ctx.searchParameters.searchType, ctx.searchParameters.names.toTypedArray(), condition)
            // Only the callback and the view go to CallbackFactory here, so later pages load
            // without the progress panel or refresh layout.
            ctx.partialLoaderMessenger.send(request, CallbackFactory.create(RecipientsCallback(), ctx))
        }
    }

    /**
     * Orders recipients by ascending id; it is set as the adapter's itemComparator.
     */
    class RecipientComparator : Comparator<RecipientMto> {
        override fun compare(first: RecipientMto, second: RecipientMto): Int {
            return first.id.compareTo(second.id)
        }
    }
}
