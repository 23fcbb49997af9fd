/*
 * Builds an OperationInvocation with id createTemplate. It has one parameter, transactionId,
 * holding the caller's value, which create passes straight to the builder.
 */
package ru.belnovia.dbo.client.protocol.template;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class CreateTemplateOperation
{
	public static final String ID = "createTemplate";
	
	public static final String TRANSACTION_ID = "transactionId";

	public static OperationInvocation create(String transactionId)
	{
		return OperationInvocation.builder(ID).parameter(TRANSACTION_ID, transactionId).build();
	}

}
