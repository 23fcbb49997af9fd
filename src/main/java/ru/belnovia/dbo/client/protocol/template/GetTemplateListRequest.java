/*
 * Pairs a filter string with a PageMto page for a template list request; both are set only in the
 * constructor and read through getters.
 */
package ru.belnovia.dbo.client.protocol.template;

import com.welrotec.dbo.client.protocol.PageMto;

public class GetTemplateListRequest
{
	private String filter;
	private PageMto page;

	public GetTemplateListRequest(String filter, PageMto page)
	{
		this.filter = filter;
		this.page = page;
	}

	public String getFilter()
	{
		return filter;
	}
	
	public PageMto getPage()
	{
		return page;
	}

	@Override
	public String toString()
	{
		// Returns fixed text; neither the filter nor the page appears in it.
		return "TemplatesRequest{}";
	}
}
