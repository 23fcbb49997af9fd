/*
 * Builds the invocation that removes the listed operations from a payment basket by placing the
 * basket id and the operation ids under the two key constants.
 */
package ru.belnovia.dbo.client.protocol.payment.basket;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.protocol.transaction.StringsMto;

public class DeleteOperationsFromPaymentBasketOperation {
    public static final String ID = "deleteOperationsFromPaymentBasket";

    public static final String PAYMENT_BASKET_ID = "paymentBasketId"; /* String */
    public static final String OPERATION_IDS = "operationIds"; /* StringsMto */

    /**
     * The same two keys and value types appear in the add, move and pay invocations, so the
     * operation ID alone tells these requests apart.
     */
    public static OperationInvocation create(String paymentBasketId, StringsMto operationIds) {
        return OperationInvocation.builder(ID)
                .parameter(PAYMENT_BASKET_ID, paymentBasketId)
                .parameter(OPERATION_IDS, operationIds)
                .build();
    }
}
