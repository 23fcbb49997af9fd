/*
 * Builds one row per bar chart item from view_chart_bar_item. Each row gets a colour swatch parsed
 * from the item's hex colour, the item's name, and the amount formatted for RUB through a
 * MappedTextProvider built for that row. Rows are inflated fresh on every call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.view.CustomListView;
import ru.belnovia.dbo.client.protocol.chart.BarChartAmountItemMto;

/**
 * List of the bar chart's items: each row shows the bar's colour, its name and its amount.
 */
public final class BarChartAdapter extends CustomListView.ListDataAdapter<BarChartAmountItemMto> {

    @NonNull
    public final Context context;

    public BarChartAdapter(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public final View getItemView(int position) {
        View itemView = ViewUtils.inflateDetached(context, R.layout.view_chart_bar_item);
        BarChartAmountItemMto item = getItem(position);
        int color;
        try {
            // The item's colour is expected without the hash, so one is prefixed: "FF0000" becomes
            // "#FF0000". Any value that can't be parsed, including null, which gives "#null",
            // falls to the catch.
            color = Color.parseColor("#" + item.getColor());
        } catch (Exception ex) {
            // the same fallback as the bar itself, so row and bar keep one colour
            color = context.getResources().getColor(R.color.primary);
        }
        // The swatch gets the parsed colour or the fallback, never an unset value.
        itemView.findViewById(R.id.bar_chart_item_color).setBackgroundColor(color);
        ((TextView) itemView.findViewById(R.id.bar_chart_item_name)).setText(item.getName());
        // Amounts are formatted as RUB, as in the pie chart's list.
        ((TextView) itemView.findViewById(R.id.bar_chart_item_amount))
                .setText(new MappedTextProvider(context, CurrencyMto.RUB).formatAmount(item.getAmount()));
        return itemView;
    }
}
