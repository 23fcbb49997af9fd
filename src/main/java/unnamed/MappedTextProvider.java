/*
 * Converts a key to display text in one of two modes fixed by the constructor. Type 1 looks the
 * key up in a map of string resource ids and reads that string from the context. Type 0 converts a
 * Double amount into an AmountMto with a currency-aware converter, then formats it. The two shared
 * fields hold different objects in each mode, so the casts in convert and formatAmount are only
 * valid for the matching constructor.
 */
package unnamed;

import com.google.common.base.Preconditions;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import java.util.HashMap;
import java.util.Map;

/**
 * A provider of text mapped to some value.
 */
public class MappedTextProvider implements Converter {
    public final Object formatter;
    public final Object mapping;
    public final int type;

    /**
     * Constructor.
     *
     * @param context         The Android context
     * @param resourceMapping The mapping between keys and string resources identifiers
     */
    public MappedTextProvider(Context context, HashMap resourceMapping) {
        this.type = 1;
        Preconditions.checkNotNull(context, "context must be not null!");
        Preconditions.checkNotNull(resourceMapping, "resourceMapping must be not null!");
        this.mapping = resourceMapping;
        this.formatter = context;
    }

    @Override
    public final Object convert(Object key) {
        switch (this.type) {
            case 0:
                return formatAmount((Double) key);
            default:
                Map<Object, Integer> mapping = (Map<Object, Integer>) this.mapping;
                boolean contains = mapping.containsKey(key);
                // A missing key fails here with an IllegalArgumentException whose message names
                // the key, so the context is never asked for a string.
                Preconditions.checkArgument(contains, "There is no mapped value for key '%s'.", key);
                Integer resourceId = null;
                if (contains) {
                    resourceId = mapping.get(key);
                }
                Context context = (Context) this.formatter;
                return context.getString(resourceId);
        }
    }

    public CharSequence formatAmount(Double amount) {
        // Valid only for type 0, where mapping holds the AmountConverter and formatter holds the
        // AmountFormatter.
        AmountMto amountMto = ((AmountConverter) this.mapping).convert(amount);
        return (CharSequence) ((AmountFormatter) this.formatter).convert(amountMto);
    }


    public MappedTextProvider(Context context, CurrencyMto currencyMto) {
        this.type = 0;
        ContextCompat.getColor(context, 2131100548);
        // Without a currency, the converter's no-argument form is used.
        AmountConverter converter = currencyMto != null ? new AmountConverter(currencyMto) : new AmountConverter();
        this.mapping = converter;
        this.formatter = new AmountFormatter(context, false);
    }
}
