/*
 * Wraps the UserIdentityMto array of an identity list reply, stored and returned as the same
 * reference.
 */
package ru.belnovia.dbo.client.protocol.user;

public class GetUserIdentityListResponse
{
	private UserIdentityMto[] identities;

	public GetUserIdentityListResponse(UserIdentityMto[] identities)
	{
		this.identities = identities;
	}

	public UserIdentityMto[] getIdentities()
	{
		return identities;
	}
}
