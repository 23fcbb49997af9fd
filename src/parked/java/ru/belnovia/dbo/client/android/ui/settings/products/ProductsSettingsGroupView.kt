package ru.belnovia.dbo.client.android.ui.settings.products

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.divider.MaterialDividerItemDecoration

import unnamed.LayoutProductsSettingsGroupBinding
import unnamed.MapConverter
import unnamed.ProductsAdapter
import unnamed.ProductsSettingsData
import unnamed.WidgetType

class ProductsSettingsGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child here and needs no
     * addView.
     */
    private val binding = LayoutProductsSettingsGroupBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Unset until setData runs; reading data before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productType: WidgetType

    private val adapter = ProductsAdapter()

    init {
        // Nested scrolling is off so the list scrolls with its enclosing container instead of on
        // its own.
        binding.recycler.isNestedScrollingEnabled = false
        binding.recycler.setHasFixedSize(false)
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val dividerItemDecoration = MaterialDividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        dividerItemDecoration.isLastItemDecorated = false
        binding.recycler.addItemDecoration(dividerItemDecoration)

        // Dragging a row reorders the adapter items, so data returns the new order the user set.
        binding.recycler.setOnItemDragListener { from, to -> adapter.onItemMoved(from, to) }
    }

    /**
     * Built on each read from the adapter's current items, reflecting any drags and visibility
     * toggles made since setData.
     */
    val data get() = ProductsSettingsData(productType, adapter.items)

    fun setData(data: ProductsSettingsData) {
        productType = data.productType
        adapter.items = data.items
        binding.title.setText(MapConverter<WidgetType, Int>(WidgetType.TITLES).convert(productType))
        // A group with no items is hidden with GONE so it takes no space in the layout.
        visibility = if (adapter.items.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
