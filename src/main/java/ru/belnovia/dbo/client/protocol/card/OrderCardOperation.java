/*
 * Builds the operation invocation with ID orderCard and no parameters.
 */
package ru.belnovia.dbo.client.protocol.card;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class OrderCardOperation {
    public static final String ID = "orderCard";

    public static OperationInvocation create() {
        return OperationInvocation.builder(ID).build();
    }
}
