/*
 * Builds the invocation for viewing a product order's details; the order id is its only parameter.
 */
package ru.belnovia.dbo.client.protocol.product;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/**
 * Операция на просмотр подробной информации о заявке на продукт.
 */
public class ViewProductOrderDetails {
    public static final String ID = "viewOrderDetails";

    /**
     * The key is "orderId", which the invocation uses as the parameter name for the id passed to
     * create.
     */
    public static final String ORDER_ID = "orderId";

    public static OperationInvocation create(String orderId) {
        return OperationInvocation.builder(ID).parameter(ORDER_ID, orderId).build();
    }
}
