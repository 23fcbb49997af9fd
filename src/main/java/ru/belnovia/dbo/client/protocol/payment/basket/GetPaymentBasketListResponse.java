/*
 * Carries the payment basket summaries, set only through the constructor, with no empty default.
 */
package ru.belnovia.dbo.client.protocol.payment.basket;

public class GetPaymentBasketListResponse {
    private PaymentBasketMto[] paymentBaskets;

    public GetPaymentBasketListResponse(PaymentBasketMto[] paymentBaskets) {
        this.paymentBaskets = paymentBaskets;
    }

    public PaymentBasketMto[] getPaymentBaskets() {
        return paymentBaskets;
    }
}
