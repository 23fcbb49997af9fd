/*
 * Builds the invocation for changing limits; it takes no arguments and carries no parameters.
 */
package ru.belnovia.dbo.client.protocol.product;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class ChangeLimitsOperation {
    public static final String ID = "changeLimits";

    public static OperationInvocation create() {
        return OperationInvocation.builder(ID)
                .build();
    }
}
