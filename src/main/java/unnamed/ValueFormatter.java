/*
 * Converts values for display according to type. Type 0 shortens a Long to thousands, millions or
 * billions with a localized unit, and other types map a NotificationTypeMto to its string
 * resource. The constructor builds the matching helper, either a "#.#" DecimalFormat or an
 * enum-to-resource map, and stores it in formatter, which the conversion methods cast back.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.user.NotificationTypeMto;

public final class ValueFormatter implements Converter<Object, Object> {

    public final Object formatter;

    public final Context context;

    /**
     * Selects both the helper built in the constructor and the branch taken in convert, so the two
     * switches must stay in step.
     */
    public final int type;

    public ValueFormatter(Context context, int type) {
        this.type = type;
        Object formatter;
        switch (type) {
            default:
                formatter = new DecimalFormat("#.#");
                this.context = context;
                break;
            case 1:
                this.context = context;
                // Holds resource ids for the four notification types; a type missing from this map
                // makes formatType throw.
                formatter = MapsKt.mapOf(
                        new Pair<>(
                                NotificationTypeMto.SMS,
                                R.string. 
                                        notification_type_sms),
                        new Pair<>(
                                NotificationTypeMto.PUSH,
                                R.string. 
                                        notification_type_push),
                        new Pair<>(
                                NotificationTypeMto.SMS_AND_PUSH,
                                R.string. 
                                        notification_type_sms_and_push),
                        new Pair<>(
                                NotificationTypeMto.NOT_ENABLED,
                                R.string. 
                                        notification_type_not_enabled)
                );
                break;
        }
        this.formatter = formatter;
    }

    @Override
    public Object convert(Object source) {
        Object result;
        switch (type) {
            case 0:
                result = formatLong((Long) source);
                break;
            default:
                NotificationTypeMto type = (NotificationTypeMto) source;
                result = type == null
                        ? ""
                        : formatType(type);
                break;
        }
        return result;
    }

    // Shortens large numbers to thousands, millions or billions with a unit suffix
    public String formatLong(Long value) {
        String text = String.valueOf(value);
        final long num = Math.round(value);
        // Counts the decimal digits of the rounded value. The added 0.5 makes exact powers of ten
        // count up, so 999 gives 3 and 1000 gives 4, and zero is set to 1 directly.
        final int magnitude = num == 0 ? 1 : (int) Math.ceil(Math.log10(Math.abs(num) + 0.5d));
        Context context = this.context; 
        DecimalFormat formatter = (DecimalFormat) this.formatter;
        // Four to six digits are shown in thousands with at most one decimal, so 12345 becomes
        // "12.3", a space and the thousand unit. Fewer than four digits keep the plain number.
        if (magnitude >= 4 && magnitude < 7) {
            text = TextUtils.concat(
                    formatter.format(value / 1.0E3f),
                    " ",
                    context.getText(R.string. 
                            unit_thousand_less_than_ten)).toString();
        } else if (magnitude >= 7 && magnitude < 10) {
            // Seven to nine digits use millions, so 1500000 gives "1.5". Negative values are
            // measured by their absolute value, so -5000 gives "-5" and the thousand unit.
            text = TextUtils.concat(
                    formatter.format(value / 1.0E6f),
                    " ",
                    context.getText(R.string. 
                            unit_million_less_than_ten)).toString();
        } else if (magnitude >= 10) {
            text = TextUtils.concat(
                    formatter.format(value / 1.0E9f),
                    " ",
                    context.getText(R.string. 
                            unit_billion_less_than_ten)).toString();
        }
        return text;
    }

    @SuppressWarnings("unchecked")
    private String formatType(NotificationTypeMto type) {
        Map<NotificationTypeMto, Integer> formatter = (Map<NotificationTypeMto, Integer>) this.formatter;
        String result;
        Integer textRes = formatter.get(type);
        if (textRes != null) {
            result = context.getString(textRes);
        } else {
            result = null;
        }
        if (result == null) {
            // A type with no resource in the map ends here with an IllegalStateException that
            // names it.
            throw new IllegalStateException(("Unknown type = " + type).toString());
        }
        return result;
    }
}
