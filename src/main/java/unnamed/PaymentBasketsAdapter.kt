/*
 * Binds each basket from the list held by ListBackedAdapter to a row inflated from
 * payment_basket_item, filling its name and amount text views. The tap and long-press listeners
 * are set in onBindViewHolder, so each bind of a recycled row replaces them with listeners for the
 * basket it now shows.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ru.belnovia.dbo.client.android.R
import ru.belnovia.dbo.client.android.ui.paymentbasket.list.PaymentBasketAction
import ru.belnovia.dbo.client.android.ui.paymentbasket.list.RawBasketWithTemplates

/**
 * Rows of the baskets list: the basket's name and total amount; a tap on a row opens the basket
 * (its id goes to onOpen), a long press asks to edit it.
 */
class PaymentBasketsAdapter(private val onAction: (PaymentBasketAction) -> Unit, private val onOpen: Function1<String, *>) :
    ListBackedAdapter<RawBasketWithTemplates, PaymentBasketsAdapter.BasketHolder>() {

    /**
     * The row is inflated with attachToRoot false because RecyclerView adds the view to the list
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasketHolder =
        BasketHolder(LayoutInflater.from(parent.context).inflate(R.layout.payment_basket_item, parent, false))

    override fun onBindViewHolder(holder: BasketHolder, position: Int) {
        // The element is cast to the adapter's row type before its data is read.
        val item = items[position] as RawBasketWithTemplates
        holder.name.text = item.data.name
        // A basket with no amount gets null text, which clears the amount left on a recycled row.
        // A new AmountFormatter is built on every bind, with false as its second argument.
        holder.amount.text = item.data.amount?.let { AmountFormatter(holder.itemView.context, false).convert(it) as CharSequence? }
        // The lambda only forwards its argument to onOpen; BasketItemClickListener decides what it
        // passes.
        holder.itemView.setOnClickListener(BasketItemClickListener(BasketListAdapter { onOpen(it) }, item.data))
        holder.itemView.setOnLongClickListener {
            onAction(PaymentBasketAction.Edit(item))
            // Returning true consumes the long press, so the same gesture does not also fire the
            // click listener.
            true
        }
    }

    class BasketHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws if the layout lacks the id, so a missing view fails when the
         * holder is created rather than on bind.
         */
        val name: TextView = ViewCompat.requireViewById(itemView, R.id.name)
        val amount: TextView = ViewCompat.requireViewById(itemView, R.id.amount)
    }
}
