/*
 * Holds the id of the basket for which the caller wants the operations that could be added to it.
 */
package ru.belnovia.dbo.client.protocol.payment.basket;

public class GetOperationsAddableToPaymentBasketRequest {
    private String paymentBasketId;

    public GetOperationsAddableToPaymentBasketRequest(String paymentBasketId) {
        this.paymentBasketId = paymentBasketId;
    }

    public String getPaymentBasketId() {
        return paymentBasketId;
    }
}
