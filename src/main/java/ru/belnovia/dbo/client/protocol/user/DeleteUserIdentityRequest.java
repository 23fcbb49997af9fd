/*
 * Carries the id of the user identity to delete, fixed at construction with no setter.
 */
package ru.belnovia.dbo.client.protocol.user;

public class DeleteUserIdentityRequest
{
	private String identityId;

	public DeleteUserIdentityRequest(String identityId)
	{
		this.identityId = identityId;
	}

	public String getIdentityId()
	{
		return identityId;
	}
}
