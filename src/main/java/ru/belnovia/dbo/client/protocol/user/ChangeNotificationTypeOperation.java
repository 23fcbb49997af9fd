/*
 * Takes no arguments and builds an invocation with only the operation id changeNotificationType,
 * setting no parameters.
 */
package ru.belnovia.dbo.client.protocol.user;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class ChangeNotificationTypeOperation
{
    public static final String ID = "changeNotificationType";

    public static OperationInvocation create()
    {
        return OperationInvocation.builder(ID)
                .build();
    }
}
