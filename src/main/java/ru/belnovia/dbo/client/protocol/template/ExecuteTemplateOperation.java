/*
 * Builds an OperationInvocation whose operation id is payByTemplate. The caller's template id goes
 * in as the single parameter, templateId.
 */
package ru.belnovia.dbo.client.protocol.template;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class ExecuteTemplateOperation
{
	public static final String ID = "payByTemplate";
	
	public static final String TEMPLATE_ID = "templateId";

	public static OperationInvocation create(String templateId)
	{
		return OperationInvocation.builder(ID).parameter(TEMPLATE_ID, templateId).build();
	}

}
