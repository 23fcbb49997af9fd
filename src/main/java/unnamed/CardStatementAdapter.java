/*
 * Feeds card statement operations into the inherited grouped, selectable list and builds one
 * CardStatementViewHolder per row. Each bind reads the adapter's current selection and mode, so a
 * change to either shows only after rows are bound again. Checkbox changes reach the adapter
 * through SelectableGroupedAdapter's CheckedChangeListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import java.util.List;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.product.card.CardStatementDetailsActivity;
import ru.belnovia.dbo.client.protocol.card.CardStatementItemMto;

/**
 * Card statement: operations grouped by the day they were made. A row opens the operation's
 * details, or, while the list is CHECKABLE, checks or unchecks it.
 */
public final class CardStatementAdapter extends SelectableGroupedAdapter<CardStatementItemMto> {

    /**
     * Every existing group is cleared before items are added, so each call replaces the whole
     * list; an empty list leaves no groups.
     */
    @Override
    public final void setItems(List<CardStatementItemMto> entities) {
        ((GroupedList) this.itemGroups).groups.clear();
        for (CardStatementItemMto entity : entities) {
            // Operations are keyed by LocalDateMto.of of their create date, so operations from the
            // same day land in one group through addItem.
            addItem(LocalDateMto.of(entity.getCreateDate()), entity);
        }
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new CardStatementViewHolder(parent, this);
    }

    public static final class CardStatementViewHolder extends HolderBase<CardStatementItemMto> {

        public final CardStatementAdapter adapter;

        public CardStatementViewHolder(ViewGroup parent, CardStatementAdapter adapter) {
            super(ViewUtils.inflateChild(parent, R.layout.card_statement_item));
            this.adapter = adapter;
        }

        @Override
        public final void bind(CardStatementItemMto statement) {
            CheckBox checkBox = itemView.findViewById(R.id.card_statement_item_check);
            // The listener is cleared first so that restoring the state of a recycled row does not
            // change the selection.
            checkBox.setOnCheckedChangeListener(null);
            // The selection is looked up by the statement object itself, so the result depends on
            // how that item compares for equality.
            checkBox.setChecked(adapter.selectedItems.contains(statement));
            checkBox.setOnCheckedChangeListener(new SelectableGroupedAdapter.CheckedChangeListener<>(statement, adapter));
            // Outside CHECKABLE mode the box is GONE but still carries the selection, so it shows
            // the correct ticks once the mode changes and the row is bound again.
            ViewUtils.setVisibleOrGone(adapter.mode == ViewState.CHECKABLE, checkBox);
            // The mode is read when the row is clicked, not when it is bound. In CHECKABLE mode,
            // toggling the box fires the listener set above. Otherwise the statement is put into
            // the launcher and its details activity starts.
            itemView.setOnClickListener(view -> {
                if (adapter.mode == ViewState.CHECKABLE) {
                    checkBox.toggle();
                } else {
                    new ActivityLauncher2(view.getContext(), CardStatementDetailsActivity.class).put(statement).start();
                }
            });
            super.bind(statement);
        }

        @Override
        public final WidgetBinding createBinder(View view) {
            BindingBuilder builder = new BindingBuilder(view);
            builder.setBeanClass(CardStatementItemMto.class);
            builder.bindViewProperty(R.id.card_statement_item_description, "description");
            builder.bindViewProperty(R.id.card_statement_item_place, "place");
            builder.bindViewProperty(R.id.card_statement_item_amount, "amount");
            builder.setLastConverter(new AmountFormatter(view.getContext(), false));
            return builder.createBinding();
        }
    }
}
