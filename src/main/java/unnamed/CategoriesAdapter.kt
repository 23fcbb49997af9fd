/*
 * Keeps its own list of recipient categories and shows each one as a more_menu_item row, with the
 * category name as the title. setItems replaces the whole list and redraws every row. Each row's
 * click listener passes that row's category to the callback given at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.protocol.payment.RecipientCategoryMto

/**
 * Rows of the recipient categories on the payments screen; a tap hands the category to
 * [openCategory].
 */
class CategoriesAdapter(private val openCategory: OpenCategoryFunction) :
    RecyclerView.Adapter<CategoriesAdapter.CategoryHolder>() {

    /**
     * Filled by copying the elements of the list passed to setItems, so later changes to the
     * caller's list do not show until setItems runs again.
     */
    private val items = ArrayList<RecipientCategoryMto>()

    /**
     * Starts the list empty until the categories arrive.
     */
    fun initialize() {
        setItems(emptyList())
    }

    fun setItems(categories: List<RecipientCategoryMto>) {
        items.clear()
        items.addAll(categories)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
        CategoryHolder(LayoutInflater.from(parent.context).inflate(R.layout.more_menu_item, parent, false))

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val category = items[position]
        holder.title.text = category.name
        // The listener is set again on every bind, so a reused holder reports the category at its
        // new position.
        holder.itemView.setOnClickListener { openCategory(category) }
    }

    class CategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
    }
}
