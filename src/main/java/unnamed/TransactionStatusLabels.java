/*
 * Maps the four statuses INPROCESS, COMPLETED, REVOKED and DECLINED to string resources, filled
 * once in the static block; the EnumMap iterates in enum declaration order and stays writable
 * through the public field.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.protocol.transaction.TransactionStatusMto;

/**
 * The label of each transaction status.
 */
public final class TransactionStatusLabels {
    public static final Map<TransactionStatusMto, Integer> LABELS = new EnumMap<>(TransactionStatusMto.class);

    static {
        LABELS.put(TransactionStatusMto.INPROCESS, R.string.transaction_status_inprocess);
        LABELS.put(TransactionStatusMto.COMPLETED, R.string.transaction_status_completed);
        LABELS.put(TransactionStatusMto.REVOKED, R.string.transaction_status_revoked);
        LABELS.put(TransactionStatusMto.DECLINED, R.string.transaction_status_declined);
    }

    private TransactionStatusLabels() {
    }
}
