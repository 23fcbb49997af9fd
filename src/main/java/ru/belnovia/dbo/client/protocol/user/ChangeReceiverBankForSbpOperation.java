/*
 * Takes no arguments and builds an invocation with only the operation id changeReceiverBankForSbp
 * and no parameters.
 */
package ru.belnovia.dbo.client.protocol.user;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class ChangeReceiverBankForSbpOperation
{
    public static final String ID = "changeReceiverBankForSbp";

    public static OperationInvocation create()
    {
        return OperationInvocation.builder(ID)
                .build();
    }
}
