package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import java.util.List;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyTransactionMto;

/**
 * Shows transactions in sections, one header per creation date.
 */
public final class TransactionsAdapter
    extends RecyclerAdapter2
{
    public final static class DateHeaderHolder
        extends HolderBase<LocalDateMto>
    {
        @Override
        public final BindingResult createBinder(View view) {
            BindingBuilder builder = BindingFactory.forView(
                view, "itemView", view, LocalDateMto.class);
            // Each bindView, bindText or bindProperty call is followed by the with() calls that
            // apply to it, so their order matters.
            builder.bindView(2131362245, new Conditions());
            builder.with(new FormatterAdapter());
            return builder.build();
        }

        public DateHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    public final static class TransactionHolder
            extends HolderBase<LoyaltyTransactionMto>
    {
        @Override
        public final BindingResult createBinder(View view) {
            BindingBuilder builder = BindingFactory.forView(
                view, "itemView", view, LoyaltyTransactionMto.class);
            builder.bindProperty(
                "category.iconReference",
                    new IconBinder(R.id.icon, 2131231038));
            builder.bindText(2131362419, "merchant");
            builder.bindText(2131362065, "createDate");
            // Shows the creation time as hours, minutes and seconds, for example 14:05:09; the
            // date comes from the section header.
            builder.with(new DateFormatter("HH:mm:ss"));
            builder.bindText(2131361988, "cardNumber");
            builder.bindText(2131361902, "amount");
            // Only negative amounts carry a sign.
            builder.with(new AmountSignFormatter(view.getContext(), AmountSignFormatter.SignMode.ONLY_MINUS));
            builder.bindView(2131361963, new Conditions());
            builder.with(new AmountFormatter(1));
            builder.bindGroup(new Conditions(), MiscUtils.createClickEventWithCount(2131362051));
            builder.with(new ItemDecorator());
            return builder.build();
        }

        public TransactionHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createSectionHolder(ViewGroup parent, int viewType) {
        return new DateHeaderHolder(ViewInflater.inflate(parent, 2131558576));
    }

    @Override
    public final RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new TransactionHolder(ViewInflater.inflate(parent, 2131558577));
    }

    @Override
    public final void bindItems(List items) {
        // Old groups are cleared first so that repeated calls replace the list rather than add to
        // it.
        Checks.checkNotNull("list", items);
        ((GroupedList) source).groups.clear();
        List<LoyaltyTransactionMto> list = items;
        // group transactions by their creation date
        for (LoyaltyTransactionMto i : list) {
            // Items with the same day go into one section, in the order they come in the list.
            addItem(LocalDateMto.of(i.getCreateDate()), i);
        }
        // The view refreshes once, after all items are added.
        refresh();
    }
}
