/*
 * RecyclerView adapter over a list of history items. getItemViewType sorts items by class, but
 * onCreateViewHolder ignores the type, so every kind uses the same history_item row. Binding fills
 * in the name, formats the amount of transactions and loyalty transactions, and attaches a click
 * handler only to transactions.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.history.TransactionDetailsActivity;
import ru.belnovia.dbo.client.protocol.history.HistoryItemMto;
import ru.belnovia.dbo.client.protocol.history.LoyaltyTransactionHistoryItemMto;
import ru.belnovia.dbo.client.protocol.history.MessageHistoryItemMto;
import ru.belnovia.dbo.client.protocol.history.TransactionHistoryItemMto;

/**
 * Rows of the operation history: the item's name and, for transactions, its amount (a tap opens the
 * transaction's details). The view type
 * tells the kinds apart (2 transaction, 3 message, 4 loyalty transaction), which the list's
 * dividers and corners group by.
 */
public final class HistoryRowAdapter extends ListBackedAdapter<HistoryItemMto, HistoryRowAdapter.RowHolder> {

    public static final int TRANSACTION_TYPE = 2;

    public static final int MESSAGE_TYPE = 3;

    public static final int LOYALTY_TYPE = 4;

    @Override
    public final int getItemViewType(int position) {
        // The items list belongs to ListBackedAdapter; each item is tested against the three known
        // classes in turn.
        Object item = items.get(position);
        if (item instanceof TransactionHistoryItemMto) {
            return TRANSACTION_TYPE;
        }
        if (item instanceof MessageHistoryItemMto) {
            return MESSAGE_TYPE;
        }
        if (item instanceof LoyaltyTransactionHistoryItemMto) {
            return LOYALTY_TYPE;
        }
        // Any other subclass of HistoryItemMto throws here, so a new kind of item needs a new type
        // in this method.
        throw new IllegalArgumentException("Undeclared type of HistoryItemMto");
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so all three kinds inflate the same layout.
        return new RowHolder(parent);
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        holder.bind((HistoryItemMto) items.get(position));
    }

    public static final class RowHolder extends RecyclerView.ViewHolder implements BindableHolder<HistoryItemMto> {

        public final TextView name;

        public final TextView amount;

        public RowHolder(ViewGroup parent) {
            // inflateChild inflates history_item for this parent; name and amount are looked up
            // once per holder, not on every bind.
            super(ViewUtils.inflateChild(parent, R.layout.history_item));
            name = itemView.findViewById(R.id.name);
            amount = itemView.findViewById(R.id.amount);
        }

        @Override
        public final void bind(HistoryItemMto item) {
            name.setText(item.getName());
            // The sum stays null for message items, so the formatter receives null for them.
            Object sum = null;
            if (item instanceof TransactionHistoryItemMto) {
                sum = ((TransactionHistoryItemMto) item).getAmount();
            } else if (item instanceof LoyaltyTransactionHistoryItemMto) {
                sum = ((LoyaltyTransactionHistoryItemMto) item).getAmount();
            }
            // A new formatter is made on every bind. The amount text is always set, so a recycled
            // row never keeps the amount of the item it showed before. For the same reason the
            // click listener below is cleared for items that are not transactions.
            amount.setText((CharSequence) new AmountFormatter(itemView.getContext(), true).convert(sum));
            // A tap on an operation opens its details.
            itemView.setOnClickListener(item instanceof TransactionHistoryItemMto
                    ? view -> TransactionDetailsActivity.start(view.getContext(), (TransactionHistoryItemMto) item) : null);
        }
    }
}
