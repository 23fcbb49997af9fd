/*
 * Shows two stacked lists for a product, its messages and its attributes, each with its own
 * adapter created along with the view. updateLists loads both adapters and then hides each list
 * that ended up empty. The spacer between the two lists is shown only when both have content.
 */
package ru.belnovia.dbo.client.android.ui.product.details

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ru.belnovia.dbo.client.android.ui.product.details.attribute.ProductAttribute
import ru.belnovia.dbo.client.android.ui.view.InvisibleContainer
import unnamed.AttributesAdapter
import unnamed.ProductMessageRenderer
import unnamed.ProductMetadataBinding
import unnamed.ViewUtils

/**
 * Представление для отображения массива сообщений для блока сообщений и массива свойств
 * продукта для блока свойств.
 */
internal class ProductMetadataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                             defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ProductMetadataBinding.inflateInThis(context, this)

    /**
     * Exposed as plain JVM fields so that callers can reach the adapters directly.
     */
    @JvmField val messagesAdapter = ProductMessageRenderer(context)
    @JvmField val attributesAdapter = AttributesAdapter(context)

    init {
        // Each list gets an InvisibleContainer as its empty view before its adapter is set.
        binding.messagesList.emptyView = InvisibleContainer(context)
        binding.messagesList.setAdapter(messagesAdapter)
        binding.attributesList.emptyView = InvisibleContainer(context)
        binding.attributesList.setAdapter(attributesAdapter)
    }

    /**
     * Устоновить списки для обоих блоков.
     * @param messages Список сообщений
     * @param attributes Список параметров продукта
     */
    fun updateLists(messages: ArrayList<ProductMessage>, attributes: ArrayList<ProductAttribute>) {
        messagesAdapter.setData(messages)
        attributesAdapter.setData(attributes)
        // Visibility follows the counts the adapters report after setData, not the sizes of the
        // lists passed in.
        val hasMessages = messagesAdapter.count != 0
        val hasAttributes = attributesAdapter.count != 0
        ViewUtils.setVisibleOrGone(hasMessages, binding.messagesList)
        ViewUtils.setVisibleOrGone(hasAttributes, binding.attributesList)
        // Example: 2 messages and 0 attributes leave the messages visible and hide both the
        // attributes and the spacer.
        ViewUtils.setVisibleOrGone(hasMessages && hasAttributes, binding.spacer)
    }
}
