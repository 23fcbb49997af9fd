/*
 * Converts a pie chart item to an ARGB int colour for drawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.chart.PieChartAmountItemMto;

/**
 * Colour of a pie chart item, from its hex colour without '#'; a malformed colour gives the
 * primary colour, as the slice itself does.
 */
public final class PieChartItemHandler implements Converter<PieChartAmountItemMto, Integer> {

    public final Context context;

    public final int kind;

    public PieChartItemHandler(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Integer convert(PieChartAmountItemMto item) {
        try {
            // getColor must give hex digits without '#', so "FF0000" becomes "#FF0000". A bad or
            // null colour makes parseColor throw.
            return Color.parseColor("#" + item.getColor());
        } catch (Exception ex) {
            // Any exception falls back to R.color.primary.
            return context.getResources().getColor(R.color.primary);
        }
    }
}
