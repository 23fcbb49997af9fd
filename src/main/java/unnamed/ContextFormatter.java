/*
 * Builds display text for a statement item: its description, then, on a new line, the status label
 * for any status other than completed.
 */
package unnamed;

import android.content.Context;

import ru.belnovia.dbo.client.protocol.statement.StatementItemMto;
import ru.belnovia.dbo.client.protocol.transaction.TransactionStatusMto;

/**
 * Shows a statement item by its description; an item not yet completed also shows its status
 * label.
 */
public final class ContextFormatter implements Converter<StatementItemMto, CharSequence> {

    /**
     * Text shown for an item without a description.
     */
    public static final String DEFAULT = "";

    public final Context context;

    public ContextFormatter(Context context) {
        this.context = context;
    }

    @Override
    public final CharSequence convert(StatementItemMto item) {
        // A null description falls back to DEFAULT, so the result is never null.
        String description = item.getDescription() != null ? item.getDescription() : DEFAULT;
        TransactionStatusMto status = item.getStatus();
        // A missing status is treated like COMPLETED, and only the description is returned.
        if (status == null || status == TransactionStatusMto.COMPLETED) {
            return description;
        }
        // Example: description Payment with a pending status gives Payment, a line break, then the
        // label the status converter returns. A new status converter is made on every call.
        return description + "\n" + new TransactionStatusConverter(context).convert(status);
    }
}
