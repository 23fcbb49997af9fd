/*
 * Maps a transaction status to a drawable resource id, with 0 standing for no icon.
 */
package unnamed;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.transaction.TransactionStatusMto;

/**
 * Status icon of a history row: an operation in process shows the warning icon, a revoked one the
 * error icon, a completed one (or one without a status) no icon.
 */
public final class StatusConverter implements Converter<TransactionStatusMto, Integer> {

    @Override
    public final Integer convert(TransactionStatusMto status) {
        if (status == TransactionStatusMto.INPROCESS) {
            return R.drawable.ic_message_warning;
        }
        if (status == TransactionStatusMto.REVOKED) {
            return R.drawable.ic_message_error;
        }
        // Zero is never a valid resource id, so callers can read it as no icon; every other
        // status, and null, reaches this line.
        return 0;
    }
}
