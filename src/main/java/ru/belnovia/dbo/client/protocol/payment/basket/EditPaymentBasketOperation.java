/*
 * Builds the invocation for editing a payment basket; it carries the basket id under
 * PAYMENT_BASKET_ID and no other parameter.
 */
package ru.belnovia.dbo.client.protocol.payment.basket;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class EditPaymentBasketOperation {
    public static final String ID = "editPaymentBasket";

    public static final String PAYMENT_BASKET_ID = "paymentBasketId"; /* String */

    public static OperationInvocation create(String paymentBasketId) {
        return OperationInvocation.builder(ID).parameter(PAYMENT_BASKET_ID, paymentBasketId).build();
    }
}
