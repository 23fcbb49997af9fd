/*
 * Each row is Android's two-line list item: text1 gets the item's name and text2 its amount,
 * formatted by a MappedTextProvider fixed to roubles. Factory inflates that layout and pairs every
 * new holder with its own MappedTextProvider built from the Factory's Context.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import ru.belnovia.dbo.client.protocol.statistics.StatisticsItemMto;

/**
 * Row of the category statistics list: the operation's name and its amount in roubles.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder implements BindableHolder<StatisticsItemMto> {
    public final TextView name;
    public final TextView amount;
    public final MappedTextProvider amountFormatter;

    public ItemViewHolder(View itemView, MappedTextProvider amountFormatter) {
        super(itemView);
        this.amountFormatter = amountFormatter;
        // Looked up once per holder, so that bind only sets text.
        name = itemView.findViewById(android.R.id.text1);
        amount = itemView.findViewById(android.R.id.text2);
    }

    @Override
    public void bind(StatisticsItemMto item) {
        name.setText(item.getName());
        amount.setText(amountFormatter.formatAmount(item.getAmount()));
    }

    /**
     * Creates the rows of the list.
     */
    public static final class Factory extends RecyclerAdapterBase2<StatisticsItemMto, ItemViewHolder> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Passing false keeps the inflater from attaching the row, which RecyclerView attaches
            // itself; the parent is still used for the layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new ItemViewHolder(view, new MappedTextProvider(context, CurrencyMto.RUB));
        }
    }
}
