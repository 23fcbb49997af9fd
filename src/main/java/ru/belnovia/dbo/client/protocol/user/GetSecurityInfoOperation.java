/*
 * Builds an OperationInvocation with id getSecurityInfo and no parameters.
 */
package ru.belnovia.dbo.client.protocol.user;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class GetSecurityInfoOperation
{
	public static final String ID = "getSecurityInfo";

	public static OperationInvocation create()
	{
		return OperationInvocation.builder(ID)
				.build();
	}
}
