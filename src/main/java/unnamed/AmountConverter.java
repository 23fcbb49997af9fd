/*
 * Converts a Double sum into an AmountMto carrying the currency fixed at construction.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

/**
 * Turns a sum into an amount in the given currency; without a currency the amount has none. A null
 * sum gives null.
 */
public final class AmountConverter implements Converter<Double, AmountMto> {
    public final CurrencyMto currency;

    public AmountConverter(CurrencyMto currency) {
        this.currency = currency;
    }

    public AmountConverter() {
        this.currency = null;
    }

    @Override
    public AmountMto convert(Double sum) {
        // Example: 12.5 with currency C gives AmountMto(12.5, C); the no-argument form gives
        // AmountMto(12.5, null).
        return sum == null ? null : new AmountMto(sum.doubleValue(), currency);
    }
}
