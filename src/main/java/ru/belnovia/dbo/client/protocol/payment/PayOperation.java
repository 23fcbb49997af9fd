package ru.belnovia.dbo.client.protocol.payment;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/**
 * Операция начала процесса оплаты.
 */
public class PayOperation {

    /**
     * This identifier must match the operation identifier expected by the handler of the
     * invocation.
     */
    public static final String ID = "pay";

    /** Имя параметра, в котором передается идентификатор получателя. */
    public static final String RECIPIENT_ID = "recipientId";

    /**
     * Создает приглашение оплаты товаров.
     *
     * @param recipientId идентификатор получателя.
     * @return приглашение оплаты товаров.
     */
    public static OperationInvocation create(String recipientId) {

        // The recipient identifier is sent under RECIPIENT_ID, so renaming that constant changes
        // the parameter the receiving side reads.
        return OperationInvocation.builder(ID).parameter(RECIPIENT_ID, recipientId).build();
    }
}
