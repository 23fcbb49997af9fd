/*
 * Builds one card per partner icon reference and lays the cards out in iconsGrid. With four icons
 * or fewer, every card goes into the grid directly. With more, the first three stay full size. The
 * next four at most are shrunk into a FourCellsGrid, which then takes the fourth cell. Each
 * setIcons call inflates new views from scratch.
 */
package ru.belnovia.dbo.client.android.ui.cashback.partners

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto
import ru.belnovia.dbo.client.android.R
import unnamed.BeanResolver
import unnamed.BindingBuilder
import unnamed.IconBinder
import unnamed.PartnerCategoriesGroupIconsViewBinding
import unnamed.ViewUtils

class CategoryGroupIconsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = PartnerCategoriesGroupIconsViewBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setSmallCornerRadiusToPartnersIcons(iconViews: List<CardView>) {
        // The radius_16dp dimension is read in pixels and applied to every small card.
        val radius = resources.getDimensionPixelSize(R.dimen.radius_16dp).toFloat()
        iconViews.forEach {
            it.radius = radius
        }
    }

    fun setIcons(partnerIcons: List<ResourceReferenceMto>) {
        val icons = partnerIcons.map { data ->
            ViewUtils.inflateDetached<View>(context, R.layout.partner_category_icon_view).apply {
                // The root of partner_category_icon_view must be a CardView, or this cast fails.
                val builder = BindingBuilder<ResourceReferenceMto>(this as CardView)
                builder.setBeanClass(ResourceReferenceMto::class.java)
                builder.bindResolvers(
                    BeanResolver(),
                    IconBinder(me.zhanghai.android.materialprogressbar.R.id.icon, R.drawable.ic_default_subcategory)
                )
                // reset pushes the reference through BeanResolver and IconBinder into the card's
                // icon view, with ic_default_subcategory given as the default drawable.
                builder.createBinding().reset(data)
            } as CardView
        }
        val iconsGrid = binding.iconsGrid
        // With more than four icons, e.g. 6, three are shown large and the other three share the
        // fourth cell in a FourCellsGrid. At most 7 icons are shown; any beyond that are
        // left out.
        val gridSource = if (icons.size > 4) {
            // Первые три иконки показываем крупно, остальные - в уменьшенной сетке в четвёртой ячейке
            val iconsToShow = icons
                .take(3)
                .toMutableList<View>()
            // take(4) matches FourCellsGrid's capacity, because showViews throws on more than four
            // views.
            val iconsButGrid = icons.drop(3).take(4)
            setSmallCornerRadiusToPartnersIcons(iconsButGrid)
            val shrinkGrid = FourCellsGrid(context).apply {
                showViews(iconsButGrid, resources.getDimensionPixelSize(R.dimen.horizontal_space_4dp))
            }
            iconsToShow += shrinkGrid
            iconsToShow
        } else {
           icons
        }
        // The outer grid uses an 8dp gap, while the shrunk grid uses 4dp between its small icons.
        iconsGrid.showViews(gridSource, resources.getDimensionPixelSize(R.dimen.horizontal_space_8dp))
    }
}
