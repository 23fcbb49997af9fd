/*
 * Formats a count through a plural string resource, so the unit's wording follows the number and
 * the locale.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.R;

/**
 * A count of securities (held, or in one lot) as text with its unit, for example "10 pcs".
 */
public final class QuantityConverter implements Converter<Integer, String> {

    public final Context context;

    public QuantityConverter(Context context) {
        this.context = context;
    }

    @Override
    public final String convert(Integer quantity) {
        // The count is passed twice: once to choose the plural form and once as the format
        // argument that fills in the number. A null quantity fails on unboxing.
        return context.getResources().getQuantityString(R.plurals.securities_quantity, quantity, quantity);
    }
}
