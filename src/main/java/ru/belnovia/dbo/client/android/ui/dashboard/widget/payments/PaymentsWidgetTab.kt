/*
 * A generic tab view that splits a list into a first group, shown at once, and a second group that
 * stays hidden until the "show all" control runs showAllAction. initAdapters must be called before
 * setData, because setData writes to both lateinit adapters and fails if they are not set yet.
 * When the list is empty or loading failed, the list container is hidden and emptyView shows a
 * message instead.
 */
package ru.belnovia.dbo.client.android.ui.dashboard.widget.payments

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.StringRes

import ru.belnovia.dbo.client.android.ui.view.CustomListView
import ru.belnovia.dbo.client.android.ui.view.InvisibleContainer

import unnamed.PaymentsWidgetTabBinding
import unnamed.ViewUtils

/**
 * Вкладка виджета платежей
 */
class PaymentsWidgetTab<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: PaymentsWidgetTabBinding = PaymentsWidgetTabBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var firstGroupAdapter: CustomListView.ListDataAdapter<T>
    private lateinit var secondGroupAdapter: CustomListView.ListDataAdapter<T>
    /**
     * setData reads this on every call to decide where the split falls; it starts at defaultCount
     * and initAdapters sets it to 5.
     */
    var visibleLimit: Int = defaultCount
    /**
     * The default reveals the second list and hides the show-all control; setShowAllAction can
     * replace it.
     */
    @JvmField var showAllAction: () -> Unit = {
        ViewUtils.setVisibleOrGone(false, binding.showAll.root)
        ViewUtils.setVisibleOrGone(true, binding.secondList)
    }

    @StringRes
    var emptyTextResId = 2131886448

    init {
        // The lambda reads the showAllAction field at click time, so a later setShowAllAction
        // takes effect without rebinding the listener.
        binding.showAll.root.setOnClickListener { showAllAction.invoke() }
        binding.firstList.setEmptyView(InvisibleContainer(context))
        binding.secondList.setEmptyView(InvisibleContainer(context))
    }

    fun setClickPaymentBasketsListener(clickListener: OnClickListener) {
        binding.basket.root.setOnClickListener(clickListener)
    }

    fun initAdapters(adapterFactory: () -> (CustomListView.ListDataAdapter<T>)) {
        // до нажатия «показать все» видны только первые пять элементов
        visibleLimit = 5
        firstGroupAdapter = adapterFactory.invoke()
        binding.firstList.adapter = firstGroupAdapter
        secondGroupAdapter = adapterFactory.invoke()
        binding.secondList.adapter = secondGroupAdapter
    }

    fun setData(items: List<T>, isSuccessful: Boolean) {
        // Every setData call collapses the second list again, so an earlier "show all" does not
        // carry over to new data.
        ViewUtils.setVisibleOrGone(false, binding.secondList)
        // True when there are no items or the load failed, even if items were passed.
        val empty = !(items.isNotEmpty() && isSuccessful)
        if (!empty) {
            val visibleShowAllForEnter = items.size > visibleLimit
            if (!visibleShowAllForEnter) {
                firstGroupAdapter.setData(items)
            } else {
                firstGroupAdapter.setData(items.take(visibleLimit))
                // These are the items after the first visibleLimit; for 8 items with a limit of 5,
                // the first list gets items 0–4 and the second gets 5–7.
                val dropped = items.takeLast(items.size - visibleLimit)
                secondGroupAdapter.setData(dropped)
            }
            ViewUtils.setVisibleOrGone(visibleShowAllForEnter, binding.showAll.root)
        } else {
            // A successful but empty result shows the configurable emptyTextResId; a failure
            // always shows the fixed resource.
            binding.emptyView.setText(if (isSuccessful) emptyTextResId else 2131886822)
        }
        ViewUtils.setVisibleOrGone(!empty, binding.container)
        ViewUtils.setVisibleOrGone(empty, binding.emptyView)
    }

    /**
     * Only stores the id; it is shown on the next setData call that gets an empty successful list.
     */
    fun setEmptyText(emptyText: Int) {
        emptyTextResId = emptyText
    }

    fun setEmptyViewVisibility(isVisible: Boolean) {
        binding.emptyView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setPaymentBasketVisibility(isVisible: Boolean) {
        binding.basket.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setShowAllAction(showAllAction: () -> Unit) {
        this.showAllAction = showAllAction
    }

    companion object {
        val defaultCount = 0
    }

}
