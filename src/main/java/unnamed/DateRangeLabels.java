/*
 * Converts range types into list items for the picker and back again. convert uses the enum name
 * as the item id and a localized title as its text, and reverse looks the enum up by that id. The
 * two are inverses for every type that has a title.
 */
package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.operation.item.NamedItemMto;

import java.util.EnumMap;
import java.util.Map;

import ru.belnovia.dbo.client.android.R;

/**
 * Shows a range type in the range picker: its name as the item id and its title as the text; the
 * picked item gives back the range type its id names.
 */
public final class DateRangeLabels implements ReversibleFunction<DateRangeType, NamedItemMto> {
    /**
     * Only the five types offered in the picker get titles. Iteration follows enum order, whatever
     * the order of insertion.
     */
    public static final Map<DateRangeType, Integer> TITLES = new EnumMap<>(DateRangeType.class);

    static {
        TITLES.put(DateRangeType.ARBITRARY, R.string.date_range_arbitrary);
        TITLES.put(DateRangeType.RANGE, R.string.date_range_range);
        TITLES.put(DateRangeType.LAST_WEEK, R.string.date_range_last_week);
        TITLES.put(DateRangeType.LAST_MONTH, R.string.date_range_last_month);
        TITLES.put(DateRangeType.TEN_ENTITY, R.string.date_range_ten_entity);
    }

    public final Context context;

    public DateRangeLabels(Context context) {
        this.context = context;
    }

    @Override
    public NamedItemMto convert(DateRangeType type) {
        return new NamedItemMto(type.name(), context.getString(TITLES.get(type)));
    }

    @Override
    public DateRangeType reverse(NamedItemMto item) {
        // valueOf throws IllegalArgumentException for an id that is not an enum constant name, so
        // items passed here must come from convert.
        return DateRangeType.valueOf(item.getId());
    }
}
