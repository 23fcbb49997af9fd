/*
 * Carries one TextResourceTypeMto: either build it empty and call setType, or pass the type to the
 * constructor.
 */
package ru.belnovia.dbo.client.protocol.text;

public class GetTextResourceRequest 
{
	private TextResourceTypeMto type;

	public GetTextResourceRequest()
	{
	}

	public TextResourceTypeMto getType()
	{
		return type;
	}

	public void setType(TextResourceTypeMto type)
	{
		this.type = type;
	}

	public GetTextResourceRequest(TextResourceTypeMto type)
	{
		this.type = type;
	}
}
