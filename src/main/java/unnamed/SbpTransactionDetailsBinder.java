/*
 * Fills a view container with labelled fields describing an SBP transfer, choosing several labels
 * by the transfer's direction. bindTransaction reads the SBP type and gets a field list builder
 * from DetailsBinder. It adds one field per transaction property, named by property name, then
 * hands the container, builder and transaction to DetailsBinder.bind.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.ui.history.AmountSignFormatter;
import ru.belnovia.dbo.client.protocol.transaction.SbpTransactionInfoMto;
import ru.belnovia.dbo.client.protocol.transaction.SbpTransactionTypeMto;

/**
 * Заполняет контейнер информацией о СБП-переводе
 */
public final class SbpTransactionDetailsBinder {

    public final Context context;

    public SbpTransactionDetailsBinder(final Context context) {
        this.context = context;
    }

    public final void bindTransaction(final SbpTransactionInfoMto transaction, final ViewGroup container) {
        final SbpTransactionTypeMto type = transaction.getSbpType();
        final FieldListBuilder<SbpTransactionInfoMto> builder = DetailsBinder.createBuilder(this.context,
                SbpTransactionInfoMto.class,
                false);

        // The switch expressions cover all four type constants with no default. C2B and outgoing
        // C2C are labelled as the client sending, and B2C and incoming C2C as the client
        // receiving. A null type throws NullPointerException at the first switch.
        builder.addField(switch (type) {
            case C2B, C2C_OUTGOING -> R.string.sending_account;
            case B2C, C2C_INCOMING -> R.string.receiving_account;
        }, "clientAccount");
        builder.addField(R.string.operation_details_comission, "commission");
        // These calls sit right after the commission field, which places this CharSequence type
        // and the formatter showing only a minus sign at that point in the builder sequence.
        builder.setValueType(CharSequence.class);
        builder.setFormatter(new AmountSignFormatter(this.context, AmountSignFormatter.SignMode.ONLY_MINUS));

        builder.addField(R.string.place, "place");
        builder.addField(switch (type) {
            case C2B, C2C_OUTGOING -> R.string.abonent_phone_number;
            case B2C, C2C_INCOMING -> R.string.recipient_phone_number;
        }, "counterpartyPhone");
        // Unlike the other direction-dependent fields, the counterparty name gets a separate label
        // for each of the four types.
        builder.addField(switch (type) {
            case C2B -> R.string.provider_name;
            case C2C_OUTGOING -> R.string.abonent_name;
            case B2C -> R.string.abonent_names;
            case C2C_INCOMING -> R.string.sender_receipt_name;
        }, "counterpartyName");
        builder.addField(switch (type) {
            case C2B, C2C_OUTGOING -> R.string.bank_of_the_recipient;
            case B2C, C2C_INCOMING -> R.string.sender_bank;
        }, "bankName");
        builder.addField(R.string.sbp_transaction_status, "status");
        builder.addField(R.string.purpose, "purpose");
        builder.addField(R.string.sbp_transaction_id, "transactionId");
        // All fields are added before binding, and each is read from the transaction by the
        // property name given above.
        DetailsBinder.bind(container, builder, transaction);
    }
}
