/*
 * Builds a new pie chart row for each position and fills it from that item. Every call inflates a
 * fresh detached view, so rows are never recycled.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.protocol.chart.PieChartAmountItemMto;

/** Адаптер данных для списка элементов круговой диаграммы */
public final class PieChartAmountItemAdapter extends CustomListView.ListDataAdapter<PieChartAmountItemMto> {

    @NonNull
    public final Context context;

    public PieChartAmountItemAdapter(@NonNull final Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public final View getItemView(final int position) {
        Context context = this.context;
        View itemView = ViewUtils.inflateDetached(context, R.layout.view_chart_pie_item);
        PieChartAmountItemMto item = getItem(position);
        // The colour view is bound through a resolver, and name and amount through bean
        // properties, with the given converters applied. The last converter is fixed to
        // CurrencyMto.RUB for every item.
        BindingBuilder<PieChartAmountItemMto> builder = new BindingBuilder<>(itemView);
        builder.setBeanClass(PieChartAmountItemMto.class);

        builder.bindViewResolver(R.id.pie_chart_item_color, new BeanResolver());
        builder.setConverters(new PieChartItemHandler(context, 0), new SwitchingConverter(itemView.getContext(), 0));
        builder.bindViewProperty(R.id.pie_chart_item_name, "name");
        builder.bindViewProperty(R.id.pie_chart_item_amount, "amount");
        builder.setLastConverter(new AmountConverter(CurrencyMto.RUB));

        // reset(item) pushes the item's values into the bound views before the row is returned.
        builder.createBinding().reset(item);

        return itemView;
    }

}
