/*
 * Builds the invocation that pays the chosen operations of a payment basket, using the basket id
 * and a StringsMto of operation ids as parameters.
 */
package ru.belnovia.dbo.client.protocol.payment.basket;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

import ru.belnovia.dbo.client.protocol.transaction.StringsMto;

public class PayOnPaymentBasketOperation {
    public static final String ID = "payOnPaymentBasket";

    public static final String PAYMENT_BASKET_ID = "paymentBasketId"; /* String */
    public static final String OPERATION_IDS = "operationIds"; /* StringsMto */

    /**
     * Only the operations listed in operationIds are named in the request, so the caller picks
     * which basket entries to pay.
     */
    public static OperationInvocation create(String paymentBasketId, StringsMto operationIds) {
        return OperationInvocation.builder(ID)
                .parameter(PAYMENT_BASKET_ID, paymentBasketId)
                .parameter(OPERATION_IDS, operationIds)
                .build();
    }
}
