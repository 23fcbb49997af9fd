/*
 * Builds an OperationInvocation with id addUserIdentity and no parameters.
 */
package ru.belnovia.dbo.client.protocol.user;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class AddUserIdentityOperation
{
	public static final String ID = "addUserIdentity";

	public static OperationInvocation create()
	{
		return OperationInvocation.builder(ID).build();
	}
}
