/*
 * Builds the invocation for ordering a loan, made of the operation id alone with no parameters.
 */
package ru.belnovia.dbo.client.protocol.loan;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/**
 * Операция, включающая класс и программно-идентифицируемые ключи
 */
public class OrderLoanOperation {
    public static final String ID = "orderLoan";

    public static OperationInvocation create() {
        return OperationInvocation.builder(ID).build();
    }
}
