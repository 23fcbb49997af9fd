/*
 * Shows a paged, pull-to-refresh list of promotions loaded through the messenger, and opens a
 * details screen when a row is tapped. The constructor inflates the layout, injects the messenger
 * and settings, wraps a PromotionAdapter in a LoadMoreAdapter and requests the first page. Later
 * pages come from PagingListener, which the adapter calls with an offset and count. Every
 * response, first page or later, goes through PromotionListCallback into the same adapter. Each
 * row is a PromotionViewHolder whose tap starts DiscountDetailsActivity with its bound promotion.
 */
package ru.belnovia.dbo.client.android.ui.discounts

import com.elvonix.messenger.weak.AbstractWeakSendListener

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.welrotec.dbo.client.protocol.PageMto

import java.util.Comparator

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.discounts.details.DiscountDetailsActivity
import ru.belnovia.dbo.client.protocol.product.GetPromotionListRequest
import ru.belnovia.dbo.client.protocol.product.GetPromotionListResponse
import ru.belnovia.dbo.client.protocol.product.PromotionMto

import unnamed.BindingBuilder
import unnamed.CallbackFactory
import unnamed.DiscountsViewBinding
import unnamed.HistoryRequestSender
import unnamed.HolderBase
import unnamed.IconBinder
import unnamed.InjectionHelper
import unnamed.Messenger
import unnamed.OnClick
import unnamed.OnIntPairChangeListener
import unnamed.LoadMoreAdapter
import unnamed.RecyclerAdapterBase2
import unnamed.RemoteErrorException
import unnamed.ServerSettings
import unnamed.TypedExtraAnnotation
import unnamed.ViewUtils
import unnamed.WidgetBinding

class DiscountsView : FrameLayout {
    val views: DiscountsViewBinding
    @TypedExtraAnnotation private lateinit var messenger: Messenger
    @TypedExtraAnnotation private lateinit var serverSettings: ServerSettings

    private lateinit var adapter: LoadMoreAdapter<PromotionMto, PromotionViewHolder>
    lateinit var partialLoaderMessenger: HistoryRequestSender

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(context, attrs, defStyle) {
        val root = LayoutInflater.from(context).inflate(R.layout.discounts_view, this, false)
        this.addView(root)
        views = DiscountsViewBinding.bind(root)
        // Fills the annotated messenger and serverSettings fields. It must run before
        // HistoryRequestSender is built below, since reading the lateinit messenger earlier would
        // throw.
        InjectionHelper.injectInstance(this, DiscountsView::class.java, this)
        partialLoaderMessenger = HistoryRequestSender(messenger)
        // pageSize matches the count of 10 sent by loadPromotions, so the first page and later
        // pages have the same size. PagingListener is the loader that fetches every page after the
        // first.
        adapter = LoadMoreAdapter(PromotionAdapter()).apply {
            itemComparator = PromotionIdComparator()
            pageSize = 10
            loader = PagingListener()
        }
        views.recyclerView.setAdapter(adapter)
        (views.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false;

        // Clearing first means the new first page is submitted into an empty adapter.
        views.swipeRefresh.setOnRefreshListener {
            adapter.clear()
            loadPromotions()
        }

        loadPromotions()
    }

    /**
     * Requests the first page, offset 0 and count 10. It passes this view, the progress panel and
     * the swipe-refresh layout to the callback factory along with a new PromotionListCallback.
     */
    fun loadPromotions() {
        partialLoaderMessenger.send(GetPromotionListRequest(PageMto(
            0,
            10
        )), CallbackFactory.create(PromotionListCallback(), this, views.progressPanel, views.swipeRefresh));
    }

    /**
     * Its methods work through the view argument they receive, not through the enclosing instance.
     */
    inner class PromotionListCallback : AbstractWeakSendListener<DiscountsView, GetPromotionListRequest, GetPromotionListResponse>() {
        override fun onSuccess(view: DiscountsView, response: GetPromotionListResponse) {
            view.adapter.submitItems(response.promotions.toList())
        }

        override fun onError(view: DiscountsView, request: GetPromotionListRequest, e: Throwable) {
            val isNetworkError = e is RemoteErrorException
            // Any failure, network or otherwise, puts the adapter into its error state.
            view.adapter.showError()
        }

        /**
         * Runs after success or failure. The label text follows the outcome, but the label is
         * shown only while the adapter holds no items. For example, a successful load of zero
         * promotions shows the no-promotions message, while a failed later page with items already
         * listed keeps the label hidden.
         */
        override fun onFinish(view: DiscountsView, isSuccess: Boolean) {
            view.views.progressLabel.setText(if(isSuccess) R.string.no_promotions_have_been_found_message else R.string.loading_data_failed_message)
            ViewUtils.setVisibleOrGone(view.adapter.isEmpty(), view.views.progressLabel)
        }
    }

    inner class PagingListener : OnIntPairChangeListener {
        /**
         * Unlike loadPromotions, this passes only the view to the factory, with no progress panel
         * or swipe-refresh layout.
         */
        override fun onChanged(offset: Int, count: Int) {
            partialLoaderMessenger.send(
                GetPromotionListRequest(PageMto(offset, count)),
                CallbackFactory.create(
                    PromotionListCallback(), this@DiscountsView
                )
            )
        }
    }

    class PromotionViewHolder(itemView: View) : HolderBase<PromotionMto>(itemView) {
        private lateinit var promotion: PromotionMto

        override fun createBinder(itemView: View): WidgetBinding<*> {
            val binderFactory = BindingBuilder<PromotionMto>(itemView).apply { setBeanClass(PromotionMto::class.java) }
            binderFactory.bindPropertyResolver("bannerReference", IconBinder(R.id.discount_banner, R.drawable.image_placeholder))
            return binderFactory.createBinding()
        }

        /**
         * Does nothing until bind has stored a promotion, since reading the lateinit field earlier
         * would throw.
         */
        @OnClick private fun openDetails(view: View){
            if (::promotion.isInitialized)
                DiscountDetailsActivity.Navigator.start(view.context, promotion)
        }

        /**
         * The item is stored before the base binding runs, so a later click opens the most
         * recently bound promotion.
         */
        override fun bind(data: PromotionMto) {
            promotion= data as PromotionMto
            super.bind(data)
        }
    }

    class PromotionAdapter() : RecyclerAdapterBase2<PromotionMto, PromotionViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val view = ViewUtils.inflateChild<View>(parent, R.layout.discount_item_layout)
            val holder = PromotionViewHolder(view)
            // Runs the same injection helper used by the view on the new holder, against its item
            // view.
            InjectionHelper.injectInstance(holder, PromotionViewHolder::class.java, view)
            return holder
        }
    }

    class PromotionIdComparator : Comparator<PromotionMto> {
        override fun compare(first: PromotionMto, second: PromotionMto): Int {
            // Orders promotions by the compareTo of their id values.
            return (first as PromotionMto).id.compareTo((second as PromotionMto).id)
        }
    }
}
