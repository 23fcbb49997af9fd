/*
 * Requests the list of payment baskets; it has no fields.
 */
package ru.belnovia.dbo.client.protocol.payment.basket;

public class GetPaymentBasketListRequest {
    public GetPaymentBasketListRequest() {
    }
}
