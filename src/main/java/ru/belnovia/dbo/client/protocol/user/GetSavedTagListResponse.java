/*
 * Wraps the RecipientTagMto array of a saved tag list reply, stored as given. toString labels the
 * output GetUserSavedTagsResponse and prints the tags through Arrays.toString.
 */
package ru.belnovia.dbo.client.protocol.user;

import java.util.Arrays;

import ru.belnovia.dbo.client.protocol.payment.RecipientTagMto;


public class GetSavedTagListResponse
{
	private RecipientTagMto[] tags;

	public GetSavedTagListResponse(RecipientTagMto[] tags)
	{
		this.tags = tags;
	}

	public RecipientTagMto[] getTags()
	{
		return tags;
	}

	@Override
	public String toString()
	{
		return "GetUserSavedTagsResponse{tags=" + Arrays.toString(tags) + "}";
	}
}
