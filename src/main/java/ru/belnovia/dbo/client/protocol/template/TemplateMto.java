/*
 * Holds one template's id, name and icon ResourceReferenceMto. Each is set only through the
 * constructor and read back by its getter, with no value checked or defaulted.
 */
package ru.belnovia.dbo.client.protocol.template;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

public class TemplateMto
{
	private String id;
	private String name;
	private ResourceReferenceMto iconReference;

	public TemplateMto(String id, String name, ResourceReferenceMto iconReference)
	{
		this.id = id;
		this.name = name;
		this.iconReference = iconReference;
	}

	public ResourceReferenceMto getIconReference()
	{
		return iconReference;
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
