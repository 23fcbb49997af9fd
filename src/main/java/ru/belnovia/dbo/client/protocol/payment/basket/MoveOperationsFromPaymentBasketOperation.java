/*
 * Builds the invocation that moves operations out of a payment basket. The invocation carries only
 * the source basket id and the operation ids, with no target basket parameter.
 */
package ru.belnovia.dbo.client.protocol.payment.basket;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.protocol.transaction.StringsMto;

public class MoveOperationsFromPaymentBasketOperation {
    public static final String ID = "moveOperationsFromPaymentBasket";

    public static final String PAYMENT_BASKET_ID = "paymentBasketId"; /* String */
    public static final String OPERATION_IDS = "operationIds"; /* StringsMto */

    /**
     * Each argument goes to the builder under its key constant, in the order the constants are
     * declared.
     */
    public static OperationInvocation create(String paymentBasketId, StringsMto operationIds) {
        return OperationInvocation.builder(ID)
                .parameter(PAYMENT_BASKET_ID, paymentBasketId)
                .parameter(OPERATION_IDS, operationIds)
                .build();
    }
}
