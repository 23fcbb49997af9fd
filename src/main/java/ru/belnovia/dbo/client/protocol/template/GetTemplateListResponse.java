/*
 * Wraps the TemplateMto array of a template list reply, stored and returned as given, with
 * toString listing it through Arrays.toString.
 */
package ru.belnovia.dbo.client.protocol.template;

import java.util.Arrays;


public class GetTemplateListResponse
{
	private TemplateMto[] templates;

	public GetTemplateListResponse(TemplateMto[] templates)
	{
		this.templates = templates;
	}

	public TemplateMto[] getTemplates()
	{
		return templates;
	}

	@Override
	public String toString()
	{
		return "TemplatesResponse{templates=" + Arrays.toString(templates) + "}";
	}
}
