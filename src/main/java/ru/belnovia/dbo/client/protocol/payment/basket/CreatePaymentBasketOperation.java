/*
 * Builds the invocation for creating a payment basket; it carries only its ID and no parameters.
 */
package ru.belnovia.dbo.client.protocol.payment.basket;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class CreatePaymentBasketOperation {
    public static final String ID = "createPaymentBasket";

    public static OperationInvocation create() {
        return OperationInvocation.builder(ID)
                .build();
    }
}
