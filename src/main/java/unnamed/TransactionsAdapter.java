/*
 * Shows loyalty transactions in a RecyclerView as groups under date headers. setItems clears the
 * grouped list held by the base adapter, adds each transaction keyed by the LocalDateMto of its
 * creation date, and then refreshes the view. The item holder binds a header to a date. The footer
 * holder binds a full transaction row: icon, merchant, time, card number, signed amount, bonus
 * text and a click handler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import me.zhanghai.android.materialprogressbar.R;

import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyTransactionMto;

public final class TransactionsAdapter
    extends RecyclerAdapter2
{
    public final static class DateHeaderHolder
        extends HolderBase<LocalDateMto>
    {
        @Override
        public final WidgetBinding createBinder(View view) {
            // The header view is bound to the date bean itself, which is turned into a Date before
            // DateFormatConverter formats it.
            BindingBuilder builder = new BindingBuilder(view);
            builder.setBeanClass(LocalDateMto.class);
            builder.bindViewResolver(2131362245, new BeanResolver());
            builder.setConverters(value -> ((LocalDateMto) value).toDate(), new DateFormatConverter());
            return builder.createBinding();
        }

        public DateHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    public final static class TransactionHolder
            extends HolderBase<LoyaltyTransactionMto>
    {
        @Override
        public final WidgetBinding createBinder(View view) {
            BindingBuilder builder = new BindingBuilder(view);
            builder.setBeanClass(LoyaltyTransactionMto.class);
            builder.bindPropertyResolver(
                "category.iconReference",
                    new IconBinder(R.id.icon, 2131231038));
            builder.bindViewProperty(2131362419, "merchant");
            builder.bindViewProperty(2131362065, "createDate");
            // Only the time of day is shown, since the date already appears in the group's header.
            builder.setLastConverter(new DateFormatConverter("HH:mm:ss"));
            builder.bindViewProperty(2131361988, "cardNumber");
            builder.bindViewProperty(2131361902, "amount");
            builder.setLastConverter(new AmountSignFormatter(view.getContext(), AmountSignFormatter.SignMode.ONLY_MINUS));
            builder.bindViewResolver(2131361963, new BeanResolver());
            builder.setLastConverter(new LoyaltyBonusTextMapper());
            builder.bindResolvers(new BeanResolver(), ViewProperties.createClickEventWithCount(2131362051));
            builder.setLastConverter(new ItemDecorator());
            return builder.createBinding();
        }

        public TransactionHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return new DateHeaderHolder(ViewUtils.inflateChild(parent, 2131558576));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateFooterHolder(ViewGroup parent) {
        return new TransactionHolder(ViewUtils.inflateChild(parent, 2131558577));
    }

    @Override
    public final void setItems(List items) {
        // A null list fails here, before the existing groups are cleared.
        Intrinsics.checkNotNullParameter(items, "list");
        ((GroupedList) holder).groups.clear();
        List<LoyaltyTransactionMto> list = items;
        // group transactions by their creation date
        for (LoyaltyTransactionMto i : list) {
            addItem(LocalDateMto.of(i.getCreateDate()), i);
        }
        // A full refresh is needed because any group may have changed after the rebuild.
        notifyDataSetChanged();
    }
}
