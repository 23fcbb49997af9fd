/*
 * Builds the operation invocation identified by ID, which takes the card's product id as its only
 * parameter.
 */
package ru.belnovia.dbo.client.protocol.card;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/**
 * Пополнение своей карты
 */
public class CreditOwnCardOperation {
    public static final String ID = "creditOwnCard";
    public static final String PRODUCT_ID = "productId";

    /**
     * Example: create("42") builds an invocation with id creditOwnCard and the parameter productId
     * set to "42".
     */
    public static OperationInvocation create(String productId) {
        return OperationInvocation.builder(ID).parameter(PRODUCT_ID, productId).build();
    }

}
