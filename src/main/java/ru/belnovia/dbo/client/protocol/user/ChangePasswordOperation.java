/*
 * Builds an OperationInvocation with id changePassword and no parameters.
 */
package ru.belnovia.dbo.client.protocol.user;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class ChangePasswordOperation
{
	public static final String ID = "changePassword";

	public static OperationInvocation create()
	{
		return OperationInvocation.builder(ID)
				.build();
	}
}
