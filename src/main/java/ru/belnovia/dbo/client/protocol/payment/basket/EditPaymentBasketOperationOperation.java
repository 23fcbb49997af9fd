/*
 * Builds the invocation for editing one operation inside a payment basket. It needs both the
 * basket id and a single operation id, unlike the bulk operations, which take a StringsMto of ids.
 */
package ru.belnovia.dbo.client.protocol.payment.basket;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class EditPaymentBasketOperationOperation {
    public static final String ID = "editPaymentBasketOperation";

    public static final String PAYMENT_BASKET_ID = "paymentBasketId"; /* String */
    public static final String OPERATION_ID = "operationId"; /* String */

    public static OperationInvocation create(String paymentBasketId, String operationId) {
        return OperationInvocation.builder(ID)
                .parameter(PAYMENT_BASKET_ID, paymentBasketId)
                .parameter(OPERATION_ID, operationId)
                .build();
    }
}
