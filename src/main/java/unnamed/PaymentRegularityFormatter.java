/*
 * Maps each regularity value to one of three string resources through the given Context, for use
 * wherever a Converter is expected.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.payment.AutoPaymentRegularityMto;

/**
 * The label of an auto payment's regularity; no regularity gives an empty text.
 */
public final class PaymentRegularityFormatter implements Converter<AutoPaymentRegularityMto, String> {

    public final Context context;

    public PaymentRegularityFormatter(Context context) {
        this.context = context;
    }

    @Override
    public final String convert(AutoPaymentRegularityMto regularity) {
        if (regularity == null) {
            return "";
        }
        // The null check must stay ahead of the switch, which throws NullPointerException on a
        // null enum.
        switch (regularity) {
            case DAILY:
                return context.getString(R.string.auto_payment_regularity_daily);
            case WEEKLY:
                return context.getString(R.string.auto_payment_regularity_weekly);
            // Every value other than DAILY and WEEKLY gets the monthly label.
            default:
                return context.getString(R.string.auto_payment_regularity_monthly);
        }
    }
}
