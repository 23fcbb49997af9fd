package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.settings.products.DashboardProductSettingItem

/**
 * Rows of one product group in the dashboard settings: name, number and a switch that shows or
 * hides the product; rows can be dragged into another order.
 */
class ProductsAdapter : RecyclerView.Adapter<ProductsAdapter.ProductHolder>() {

    private val products = ArrayList<DashboardProductSettingItem>()

    /**
     * The products in the order shown, with the visibility the user set.
     */
    var items: List<DashboardProductSettingItem>
        get() = products
        set(value) {
            products.clear()
            products.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Moves the dragged product to its new position.
     */
    fun onItemMoved(from: Int, to: Int) {
        products.add(to, products.removeAt(from))
        notifyItemMoved(from, to)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder =
        ProductHolder(LayoutInflater.from(parent.context).inflate(R.layout.products_setting_item, parent, false))

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.name
        holder.number.text = item.number
        holder.visible.setOnCheckedChangeListener(null)
        holder.visible.isChecked = item.isVisible
        holder.visible.setOnCheckedChangeListener { _, checked -> item.isVisible = checked }
    }

    class ProductHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.name)!!
        val number: TextView = view.findViewById<TextView>(R.id.number)!!
        val visible: CompoundButton = view.findViewById<CompoundButton>(R.id.visible)!!
    }
}
