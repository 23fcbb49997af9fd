/*
 * A dashboard view that lists the selected products from a SelectableItem list. After a successful
 * load, it asks AdvertisementService for a product banner for its advertising place. bindSection
 * must run before setData, because setData uses the lateinit adapter and advertisingPlace. The
 * banner reply comes back through the nested AbstractWeakSendListener to bindBanner. bindBanner
 * shows or hides the banner card, binds the advertisement into the layout and passes its id and
 * place to addAdvertising. dispose clears the widget by calling setData with an empty,
 * unsuccessful list.
 */
package ru.belnovia.dbo.client.android.ui.dashboard.widget.product

import com.elvonix.messenger.weak.AbstractWeakSendListener

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import ru.belnovia.dbo.client.android.ui.view.CustomListView
import ru.belnovia.dbo.client.android.ui.view.InvisibleContainer
import ru.belnovia.dbo.client.protocol.advertising.AdvertisingPlaceMto
import ru.belnovia.dbo.client.protocol.advertising.AdvertisingTypeMto
import ru.belnovia.dbo.client.protocol.advertising.GetProductAdvertisingRequest
import ru.belnovia.dbo.client.protocol.advertising.ProductAdvertisingMto
import ru.belnovia.dbo.client.protocol.product.ProductMto

import unnamed.Action2
import unnamed.AdvertisementService
import unnamed.BeanResolver
import unnamed.BindingBuilder
import unnamed.CallbackFactory
import unnamed.Converter
import unnamed.DetailsClickListener
import unnamed.ImagePlaceholder
import unnamed.InjectionHelper
import unnamed.ProductWidgetBinding
import unnamed.Refreshable
import unnamed.SelectableItem
import unnamed.TypedExtraAnnotation
import unnamed.ViewClickDispatcher
import unnamed.ViewProperties
import unnamed.ViewUtils

/**
 * Виджет продуктов на дашборде
 */
class ProductWidget<T : ProductMto> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), Refreshable {

    private val binding: ProductWidgetBinding
    @TypedExtraAnnotation
    private lateinit var advertisementService: AdvertisementService
    private lateinit var productsAdapter: CustomListView.ListDataAdapter<T>
    private lateinit var advertisingPlace: AdvertisingPlaceMto
    lateinit var createNewProductAction: Action2

    init {
        // The layout is inflated without attaching, then added explicitly, and the binding is
        // bound to that same inflated view.
        val productWidget = LayoutInflater.from(context).inflate(2131558754, this, false)
        addView(productWidget)
        binding = ProductWidgetBinding.bind(productWidget)
        // заполняет помеченные аннотацией поля, в том числе advertisementService
        InjectionHelper.injectInstance(this, ProductWidget::class.java, this)
        binding.productList.setEmptyView(InvisibleContainer(context))
        binding.bannerImage.setOnClickListener(ViewClickDispatcher(9, this))
    }

    /**
     * Nothing is reloaded here; content changes only through setData.
     */
    override fun refresh() {}

    override fun dispose() {
        // Because isSuccessful is false, no banner is requested, the product list is hidden and
        // stateText is shown.
        setData(emptyList(), false)
    }

    /**
     * Stores the adapter and advertising place that later setData and bindBanner calls depend on.
     */
    fun bindSection(titleText: String, adapter: CustomListView.ListDataAdapter<T>, action: Action2, advertisingPlaceMto: AdvertisingPlaceMto) {
        binding.run {
            title.text = titleText
            productsAdapter = adapter
            productList.setAdapter(adapter)
            advertisingPlace = advertisingPlaceMto
            createNewProductAction = action
        }
    }

    fun setData(data: List<SelectableItem<T>>, isSuccessful: Boolean) {
        val advertisingCallback = AbstractWeakSendListener<T>()
        // Keeps only items marked selected and unwraps them to the product type.
        val chooseProducts = data.filter { it.selected }.map { it.item }
        // For three items with one selected and a successful load, the list shows that one
        // product; with none selected, both the list and stateText stay hidden.
        val visibleData = isSuccessful && chooseProducts.isNotEmpty()
        // When nothing is visible, the adapter is left untouched, so it keeps its previous data
        // while hidden.
        if (visibleData) productsAdapter.setData(chooseProducts)
        // The banner is requested only on success. Its result reaches bindBanner through
        // AbstractWeakSendListener, independently of the list state set below.
        if (isSuccessful) advertisementService.requestProductAdvertising(advertisingPlace, CallbackFactory.create(advertisingCallback, this))
        binding.run {
            ViewUtils.setVisibleOrGone(visibleData, productList)
            // stateText depends only on the load result, not on whether any product was selected.
            ViewUtils.setVisibleOrGone(!isSuccessful, stateText)
        }
    }

    /**
     * Both outcomes end in bindBanner: a reply binds the banner, and an error passes null so the
     * banner card is hidden. The widget argument is asserted non-null.
     */
    class AbstractWeakSendListener<T : ProductMto> : com.elvonix.messenger.weak.AbstractWeakSendListener<ProductWidget<T>?, GetProductAdvertisingRequest?, ProductAdvertisingMto?>() {

        override fun onSuccess(widget: ProductWidget<T>?, resp: ProductAdvertisingMto?) = bindBanner(widget!!, resp)

        override fun onError(widget: ProductWidget<T>?, req: GetProductAdvertisingRequest?,
                             e: Throwable) = bindBanner(widget!!, null)
    }

    /**
     * Turns the bound advertisement into a DetailsClickListener that carries this factory, with
     * its context and place, together with the advertisement.
     */
    class AdvertisingBannerFactory(@JvmField val context: Context, @JvmField val advertisingPlace: AdvertisingPlaceMto) : Converter<ProductAdvertisingMto, Any> {

        override fun convert(input: ProductAdvertisingMto): Any = DetailsClickListener(3, this, input)

    }

    companion object {
        @Suppress("unused")
        private val emptyValue = 0

        /**
         * The banner card is visible exactly when an advertisement arrived; with null, only the
         * card is hidden.
         */
        private fun <T : ProductMto> bindBanner(widget: ProductWidget<T>, mto: ProductAdvertisingMto?) {
            val isAdvertisingVisible = mto != null
            widget.binding.run {
                ViewUtils.setVisibleOrGone(isAdvertisingVisible, bannerCard)
                if (mto != null) {
                    with(BindingBuilder<ProductAdvertisingMto>(widget)) {
                        /// banner data
                        setBeanClass(ProductAdvertisingMto::class.java)
                        // The "banner" property is resolved through an ImagePlaceholder tied to
                        // progressPanel.
                        bindPropertyResolver("banner", ImagePlaceholder(progressPanel))
                        bindResolvers(BeanResolver(), ViewProperties.createClickEventWithCount(2131361895))
                        setLastConverter(AdvertisingBannerFactory(widget.context, widget.advertisingPlace))
                        // The binding is built from the configured resolvers and converter, then
                        // reset with the received advertisement to fill the views.
                        createBinding().reset(mto)
                        // Runs only after the banner is bound, passing the advertisement id and
                        // the widget's place to the service.
                        widget.advertisementService.run { addAdvertising(mto.id, widget.advertisingPlace, AdvertisingTypeMto.product) }
                    }
                }
            }
        }
    }

}
