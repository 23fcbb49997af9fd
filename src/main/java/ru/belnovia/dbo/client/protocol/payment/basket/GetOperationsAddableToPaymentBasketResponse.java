/*
 * Carries the operations that could be added to a basket; the array is stored as given, with no
 * empty default.
 */
package ru.belnovia.dbo.client.protocol.payment.basket;

public class GetOperationsAddableToPaymentBasketResponse {
    private PaymentBasketOperationMto[] operations;

    public GetOperationsAddableToPaymentBasketResponse(PaymentBasketOperationMto[] operations) {
        this.operations = operations;
    }

    public PaymentBasketOperationMto[] getOperations() {
        return operations;
    }
}
