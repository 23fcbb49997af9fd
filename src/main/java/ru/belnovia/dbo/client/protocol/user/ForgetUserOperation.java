/*
 * Builds an OperationInvocation with id forgetUser and no parameters.
 */
package ru.belnovia.dbo.client.protocol.user;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class ForgetUserOperation
{
	public static final String ID = "forgetUser";

	public static OperationInvocation create()
	{
		return OperationInvocation.builder(ID).build();
	}
}
