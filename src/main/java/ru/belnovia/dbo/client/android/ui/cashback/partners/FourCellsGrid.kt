/*
 * Creates four empty cells once in init and registers them with the layout's flow helper, which
 * arranges them. showViews clears every cell, sets the gaps, then puts the given views into the
 * cells in order. Cells without a view stay empty but still take their place in the flow.
 */
package ru.belnovia.dbo.client.android.ui.cashback.partners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import ru.belnovia.dbo.client.android.R
import unnamed.PartnerFourCellsGridBinding

/**
 * Sets both the number of cells created and the most views showViews accepts.
 */
private const val GRID_CAPACITY = 4

/**
 * Сетка из 4х ячеек для отображения иконок
 */
class FourCellsGrid @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val cellViews = ArrayList<FrameLayout>()

    val layoutBinding = PartnerFourCellsGridBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindCellsToFlow()
    }

    private fun bindCellsToFlow() {
        repeat(GRID_CAPACITY) {
            val view = FrameLayout(context).apply {
                id = View.generateViewId()
            }
            // A size of 0 by 0 together with dimensionRatio lets the constraints size each cell
            // from the ratio string.
            val lp = ConstraintLayout.LayoutParams(0, 0).apply {
                dimensionRatio = view.resources.getString(R.string.next_category_icon_aspect_ratio)
            }
            view.layoutParams = lp
            layoutBinding.layout.addView(view)
            cellViews.add(view)
        }
        // The flow positions only the ids it references, so each cell needs the unique id
        // generated above.
        layoutBinding.flow.referencedIds = cellViews
            .map { it.id }
            .toIntArray()
        requestLayout()
    }

    private fun setCellsGaps(@Px horizontalGap: Int) {
        layoutBinding.flow.setHorizontalGap(horizontalGap)
        // The same value is used for vertical spacing, so rows and columns get equal gaps.
        layoutBinding.flow.setVerticalGap(horizontalGap)
    }

    fun showViews(views: List<View>, @Px horizontalGap: Int) {
        // For example, five views throw an IllegalArgumentException before any cell is changed.
        if (views.size > GRID_CAPACITY) {
            throw IllegalArgumentException("Expected max views size is $GRID_CAPACITY")
        }
        cellViews.forEach {
            // Clears earlier contents so repeated calls don't stack views. Each given view must
            // have no parent, or addView throws.
            it.removeAllViews()
        }
        setCellsGaps(horizontalGap)
        views.forEachIndexed { index, view ->
            cellViews[index].addView(view)
        }
        requestLayout()
    }
}
