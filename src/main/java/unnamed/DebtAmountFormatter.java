/*
 * Turns a debt record into display text for its paid sum in the debt's currency, formatted by
 * AmountSignFormatter in ONLY_MINUS mode.
 */
package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.AmountMto;

import ru.belnovia.dbo.client.protocol.debt.DebtMto;
import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter;

public final class DebtAmountFormatter implements Converter {
    public final Context context;

    public DebtAmountFormatter(Context context) {
        this.context = context;
    }

    @Override
    public final Object convert(Object o) {
        DebtMto debtMto = (DebtMto) o;
        // A null debt, or one without a paid part, yields an empty string instead of a formatted
        // amount.
        if (debtMto == null || debtMto.getPaid() == null) {
            return "";
        }

        return (CharSequence) new AmountSignFormatter(this.context, AmountSignFormatter.SignMode.ONLY_MINUS).convert(
                new AmountMto(debtMto.getPaid().getSum(), debtMto.getCurrency()));
    }
}
