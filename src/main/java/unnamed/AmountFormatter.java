/*
 * Formats an AmountMto as text: the absolute sum with two decimals and a comma separator, an
 * optional sign, and the currency symbol from CurrencySymbolConverter, joined by one space. A null
 * amount gives an empty String instead of a span.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.currency.CurrencyMto;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The raw Converter type means callers get an Object, either a String or a SpannableString.
 */
public final class AmountFormatter implements Converter {
    public final Context context;
    public final boolean currencyFirst;
    /**
     * When true, a plus or minus is put before the amount for sums away from zero.
     */
    public final boolean showSign;

    public AmountFormatter(Context context, boolean z) {
        this.context = context;
        this.currencyFirst = true;
        this.showSign = z;
    }

    @Override // unnamed.Converter
    public final Object convert(Object obj) {
        AmountMto amountMto = (AmountMto) obj;
        String sign = "";
        Object result = sign;
        if (amountMto != null) {
            // The pattern always shows two decimals; HALF_UP rounds 0.125 to 0.13, where the
            // default half-even rule would give 0.12.
            DecimalFormat decimalFormat = new DecimalFormat("###,##0.00", new DecimalFormatSymbols(new Locale("")));
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            // The sign is dropped here and added back only when showSign is set; a NaN sum gives
            // an empty amount.
            double abs = Math.abs(amountMto.getSum());
            Double valueOf = abs;
            String format = !Double.isNaN(abs) ? decimalFormat.format(valueOf).replace(".", ",") : "";
            String amount = format.replace(".", ",");
            if (this.showSign) {
                // Sums within about 1e-5 of zero get no sign, so -0.000001 formats as 0,00 with no
                // minus.
                if (amountMto.getSum() > 9.999999747378752E-6d) {
                    sign = "+";
                    result = sign;
                } else if (amountMto.getSum() < -9.999999747378752E-6d) {
                    sign = "-";
                    result = sign;
                }
                // The sign is joined to the amount through MessageFormatter2.concat.
                amount = MessageFormatter2.concat(sign, amount);
            }
            CharSequence[] parts;
            // With currencyFirst, which the constructor always sets, the parts go amount first,
            // then symbol; e.g. 5.5 with showSign gives +5,50, a space, then the symbol.
            if (this.currencyFirst) {
                CurrencyMto currency = amountMto.getCurrency();
                parts = new CharSequence[]{amount, new CurrencySymbolConverter(this.context).convert(currency)};
            } else {
                CurrencyMto currency2 = amountMto.getCurrency();
                parts = new CharSequence[]{new CurrencySymbolConverter(this.context).convert(currency2), amount};
            }
            String format2 = String.format("%s %s", parts);
            SpannableString spannableString2 = new SpannableString(format2);
            // When a comma is present with text after it, a span covers from the first comma to
            // the end; otherwise the text is returned without spans.
            if (format2.contains(",") && format2.indexOf(",") < format2.length()) {
                int indexOf = format2.indexOf(",");
                if (format2.substring(indexOf + 1).length() > 0 && indexOf < format2.length()) {
                    int length = format2.length();
                    SpannableString spannableString = new SpannableString(format2);
                    spannableString.setSpan(new RelativeSizeSpan(1.0f), indexOf, length, 33);
                    return spannableString;
                }
            }
            result = spannableString2;
        }
        return result;
    }
}
