/*
 * Holds the id of the basket whose detailed contents are requested; the id is set once, in the
 * constructor.
 */
package ru.belnovia.dbo.client.protocol.payment.basket;

public class GetDetailedPaymentBasketRequest {
    private String paymentBasketId;

    public GetDetailedPaymentBasketRequest(String paymentBasketId) {
        this.paymentBasketId = paymentBasketId;
    }

    public String getPaymentBasketId() {
        return paymentBasketId;
    }
}
