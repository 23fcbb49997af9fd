/*
 * Maps a currency to a localized symbol string; the map is fixed in the switch and read on each
 * call.
 */
package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import ru.belnovia.dbo.client.android.R;

/**
 * The symbol an amount in a currency is shown with; an amount without a currency gets none.
 */
public final class CurrencySymbolConverter implements Converter<CurrencyMto, CharSequence> {
    public final Context context;

    public CurrencySymbolConverter(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence convert(CurrencyMto currency) {
        // A null currency returns before the switch, which would throw NullPointerException on a
        // null enum.
        if (currency == null) {
            return "";
        }
        switch (currency) {
            case RUB:
            case RUR:
                return context.getString(R.string.currency_symbol_rub);
            case USD:
                return context.getString(R.string.currency_symbol_usd);
            // Every currency besides RUB, RUR and USD falls to this branch and gets the
            // currency_symbol_eur string.
            default:
                return context.getString(R.string.currency_symbol_eur);
        }
    }
}
