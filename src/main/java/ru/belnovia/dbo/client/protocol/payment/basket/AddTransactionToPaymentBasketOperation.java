/*
 * Builds the invocation that adds a single transaction, given by its id, to a payment basket; no
 * basket id parameter is set, so the invocation names only the transaction.
 */
package ru.belnovia.dbo.client.protocol.payment.basket;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class AddTransactionToPaymentBasketOperation {
    public static final String ID = "addTransactionToPaymentBasket";

    public static final String TRANSACTION_ID = "transactionId"; /* String */

    public static OperationInvocation create(String transactionId) {
        return OperationInvocation.builder(ID).parameter(TRANSACTION_ID, transactionId).build();
    }
}
