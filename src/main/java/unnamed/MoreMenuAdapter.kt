/*
 * A RecyclerView adapter over a replaceable list of MoreMenuItem. setData swaps the list and
 * redraws every row. Rows are inflated from more_menu_item with the adapter's context, and binding
 * fills the icon and title from resources and wires the row's tap.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.more.MoreMenuItem

/**
 * Rows of a MORE tab menu list: the item's icon and title; a tap runs the item's action.
 */
class MoreMenuAdapter(private val context: Context) : RecyclerView.Adapter<MoreMenuAdapter.ItemHolder>() {

    private var items: List<MoreMenuItem> = emptyList()

    fun setData(items: List<MoreMenuItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(context).inflate(R.layout.more_menu_item, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.imageResource)
        holder.title.setText(item.titleResource)
        // Set on every bind because holders are recycled, so a tap always runs the action of the
        // item the row currently shows.
        holder.itemView.setOnClickListener { item.action.execute() }
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation fail at once if the layout lacks either id.
         */
        val icon: ImageView = view.findViewById<ImageView>(R.id.icon)!!
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
    }
}
