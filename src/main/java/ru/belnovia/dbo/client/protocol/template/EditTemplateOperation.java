/*
 * Builds an OperationInvocation with id editTemplate. It carries the caller's template id as its
 * single parameter, templateId.
 */
package ru.belnovia.dbo.client.protocol.template;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class EditTemplateOperation
{
	public static final String ID = "editTemplate";

	public static final String TEMPLATE_ID = "templateId";

	public static OperationInvocation create(String templateId)
	{
		return OperationInvocation.builder(ID).parameter(TEMPLATE_ID, templateId).build();
	}
}
