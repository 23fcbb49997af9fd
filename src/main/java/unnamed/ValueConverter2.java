/*
 * Converts values by kind: kinds 0 and 1 turn the color string of a bar chart item or a statistics
 * category into a color int, and any other kind parses a string into a Date using the pattern held
 * in payload.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import ru.belnovia.dbo.client.protocol.chart.BarChartAmountItemMto;
import ru.belnovia.dbo.client.protocol.statistics.StatisticsCategoryMto;

public final class ValueConverter2 implements Converter {
    public final int kind;

    public Object payload;

    /**
     * Here payload is the Context that kinds 0 and 1 use for the fallback color; a date-parsing
     * kind needs payload set to a pattern string instead.
     */
    public ValueConverter2(Context context, int kind) {
        this.kind = kind;
        payload = context;
    }

    public ValueConverter2() {
        kind = 2;
    }

    @Override
    public final Object convert(Object source) {
        switch (kind) {
            case 0: {
                // A '#' is prefixed, so the color is expected without one: "FF0000" becomes
                // "#FF0000".
                String prefixed = MessageFormatter2.concat("#", ((BarChartAmountItemMto) source).getColor());
                Integer result;
                try {
                    result = Color.parseColor(prefixed);
                } catch (Exception e) {
                    result = ((Context) payload).getResources().getColor(2131100489);
                }
                return result;
            }
            case 1: {
                String prefixed = MessageFormatter2.concat("#", ((StatisticsCategoryMto) source).getColor());
                Integer result;
                try {
                    result = Color.parseColor(prefixed);
                } catch (Exception e) {
                    result = ((Context) payload).getResources().getColor(2131100489);
                }
                return result;
            }
            default: {
                // Null or whitespace-only text yields null; other text is parsed with a new
                // SimpleDateFormat, and a ParseException is rethrown as ConversionException naming
                // the value.
                String value = (String) source;
                if (value != null) {
                    try {
                        if (!"".equals(value.trim())) {
                            String datePattern = (String) payload;
                            return new SimpleDateFormat(datePattern).parse(value);
                        }
                    } catch (ParseException e) {
                        throw new ConversionException(MessageFormatter2.concat("Can't convert '", value, "' to Date."), e);
                    }
                }
                return null;
            }
        }
    }
}
