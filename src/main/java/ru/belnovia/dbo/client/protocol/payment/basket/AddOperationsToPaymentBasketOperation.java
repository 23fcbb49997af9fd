/*
 * Builds the invocation that adds operations to a payment basket by placing the basket id and the
 * set of operation ids under the two key constants before building it.
 */
package ru.belnovia.dbo.client.protocol.payment.basket;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.protocol.transaction.StringsMto;

public class AddOperationsToPaymentBasketOperation {
    public static final String ID = "addOperationsToPaymentBasket";

    public static final String PAYMENT_BASKET_ID = "paymentBasketId"; /* String */
    public static final String OPERATION_IDS = "operationIds"; /* StringsMto */

    /**
     * Both arguments go into the builder unchanged, so a caller must supply the basket id and the
     * StringsMto of operation ids.
     */
    public static OperationInvocation create(String paymentBasketId, StringsMto operationIds) {
        return OperationInvocation.builder(ID)
                .parameter(PAYMENT_BASKET_ID, paymentBasketId)
                .parameter(OPERATION_IDS, operationIds)
                .build();
    }
}
