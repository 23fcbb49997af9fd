/*
 * Builds an OperationInvocation with id editUserIdentity and the caller's identity id as its only
 * parameter, identityId.
 */
package ru.belnovia.dbo.client.protocol.user;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class EditUserIdentityOperation
{
	public static final String ID = "editUserIdentity";
	
	public static final String IDENTITY_ID = "identityId";

	public static OperationInvocation create(String identityId)
	{
		return OperationInvocation.builder(ID).parameter(IDENTITY_ID, identityId).build();
	}

}
