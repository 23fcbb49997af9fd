/*
 * Shows action rows in the more_menu_item layout, inflated with the held context; each bound row
 * runs its item's action on tap.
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
import ru.belnovia.dbo.client.android.ui.payments.PaymentActionItem

/**
 * The action buttons of the payments screen (templates, fill in the details, baskets): icon and
 * title; a tap runs the action.
 */
class PaymentActionsAdapter(private val context: Context) :
    RecyclerView.Adapter<PaymentActionsAdapter.ActionHolder>() {

    private var items: List<PaymentActionItem> = emptyList()

    fun setItems(items: List<PaymentActionItem>) {
        // The list is kept as passed, not copied.
        this.items = items
        // Without this the RecyclerView would keep showing the old rows.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionHolder =
        ActionHolder(LayoutInflater.from(context).inflate(R.layout.more_menu_item, parent, false))

    override fun onBindViewHolder(holder: ActionHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.icon)
        holder.title.setText(item.title)
        // Set on every bind because holders are reused for other positions, so each listener must
        // capture its own item.
        holder.itemView.setOnClickListener { item.action.execute() }
    }

    class ActionHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! fails at once if the row layout lacks this id.
         */
        val icon: ImageView = view.findViewById<ImageView>(R.id.icon)!!
        val title: TextView = view.findViewById<TextView>(R.id.title)!!
    }
}
