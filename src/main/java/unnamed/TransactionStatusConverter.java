/*
 * convert looks the status up in TransactionStatusLabels and loads that string; a null status, or
 * one with no entry, yields a null Integer whose unboxing throws NullPointerException.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.protocol.transaction.TransactionStatusMto;

/**
 * Shows a transaction status by its label.
 */
public final class TransactionStatusConverter implements Converter<TransactionStatusMto, String> {
    public final Context context;

    public TransactionStatusConverter(Context context) {
        this.context = context;
    }

    @Override
    public final String convert(TransactionStatusMto status) {
        return context.getString(TransactionStatusLabels.LABELS.get(status));
    }
}
