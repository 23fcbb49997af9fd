/*
 * Builds the invocation for a partial withdrawal of funds. The product is named only by its id
 * string, under "productId", with no product type.
 */
package ru.belnovia.dbo.client.protocol.product;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/**
 * Операция на частичное снятие средств со счёта/карты.
 */
public class WithdrawFundsPartiallyOperation {
    public static final String ID = "withdrawFundsPartially";

    public static final String PRODUCT_ID = "productId";

    public static OperationInvocation create(String productId) {
        return OperationInvocation.builder(ID).parameter(PRODUCT_ID, productId).build();
    }
}
