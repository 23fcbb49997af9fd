/*
 * Turns loan protocol objects into display strings, choosing its behaviour by the kind fixed at
 * construction. Kind 0 formats a local date through DateFormatConverter and inserts it into one
 * string resource; every other kind formats a loan's next payment, combining its amount in the
 * loan's currency with the payment's day and month. Both paths return an empty string on null
 * input instead of throwing.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.common.base.Preconditions;

import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.currency.CurrencyMto;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.protocol.loan.LoanMto;
import ru.belnovia.dbo.client.protocol.loan.NextPaymentMto;

public final class LoanTextMapper implements Converter {
    public final int kind;
    public final Context context;

    @Override
    public final Object convert(Object obj) {
        switch (this.kind) {
            case 0:
                LocalDateMto localDateMto = (LocalDateMto) obj;
                if (localDateMto == null) {
                    return "";
                }
                Object[] objArr = {(String) ((Converter) new DateFormatConverter()).convert((Object) localDateMto.toDate())};
                String string = this.context.getString(2131886395, objArr);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            default:
                LoanMto loanMto = (LoanMto) obj;
                // A loan without a next payment is treated like a missing loan.
                if (loanMto == null || loanMto.getNextPayment() == null) {
                    return "";
                }
                NextPaymentMto nextPayment = loanMto.getNextPayment();
                CurrencyMto currency = loanMto.getCurrency();
                Context context = this.context;
                ContextCompat.getColor(context, 2131100548);
                // When the loan has no currency, the no-argument converter is used instead.
                AmountConverter amountMapper = currency != null ? new AmountConverter(currency) : new AmountConverter();
                AmountFormatter amountFormatter = new AmountFormatter(context, false);
                CharSequence amount = (CharSequence) amountFormatter.convert((AmountMto) amountMapper.convert(nextPayment.getAmount()));
                // The dd.MM pattern gives day and month only, so the fifth of March becomes 05.03.
                Preconditions.checkNotNull("dd.MM", "Can't create DateToString converter with null format!");
                LocalDateMto date = nextPayment.getDate();
                Date paymentDate = date != null ? date.toDate() : null;
                // A payment without a date keeps an empty date part rather than failing.
                String formattedDate = "";
                if (paymentDate != null) {
                    formattedDate = new SimpleDateFormat("dd.MM", new Locale("Ru")).format(paymentDate);
                }
                return context.getString(2131886551, amount, formattedDate);
        }
    }

    public LoanTextMapper(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }
}
