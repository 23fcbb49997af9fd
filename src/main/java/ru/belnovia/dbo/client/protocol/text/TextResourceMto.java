/*
 * Mutable holder of one HTML text; it can be built empty and filled by setText, or built with the
 * text.
 */
package ru.belnovia.dbo.client.protocol.text;

/**
 * A text resource returned for a GetTextResourceRequest; the text is HTML.
 */
public class TextResourceMto 
{
	private String text;

	public TextResourceMto()
	{
	}

	public TextResourceMto(String text)
	{
		this.text = text;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}
}
