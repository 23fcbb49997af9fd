/*
 * Extends the payment basket summary with the array of operations it holds; the full constructor
 * passes the summary fields to the parent and keeps the array.
 */
package ru.belnovia.dbo.client.protocol.payment.basket;

import com.welrotec.dbo.client.protocol.AmountMto;

public class DetailedPaymentBasketMto extends PaymentBasketMto {
    /**
     * Starts empty so that an instance made by the no-arg constructor returns a non-null array;
     * the setter and full constructor store whatever they get, null included.
     */
    private PaymentBasketOperationMto[] operations = new PaymentBasketOperationMto[0];

    public DetailedPaymentBasketMto() {
    }

    public PaymentBasketOperationMto[] getOperations() {
        return operations;
    }

    public void setOperations(PaymentBasketOperationMto[] operations) {
        this.operations = operations;
    }

    public DetailedPaymentBasketMto(String id, String name, AmountMto amount, int operationCount, PaymentBasketOperationMto[] operations) {
        super(id, name, amount, operationCount);
        this.operations = operations;
    }
}
