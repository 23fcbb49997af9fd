/*
 * Holds one user identity's id and display name, both fixed at construction since there are no
 * setters.
 */
package ru.belnovia.dbo.client.protocol.user;

/**
 * One identity of the user, as listed in the profile; the id is what the edit and delete calls
 * take.
 */
public class UserIdentityMto
{
	private String id;

	private String name;

	public UserIdentityMto(String id, String name)
	{
		this.id = id;
		this.name = name;
	}

	public String getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}
}
