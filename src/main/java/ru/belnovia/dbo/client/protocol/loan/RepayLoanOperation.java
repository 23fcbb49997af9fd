/*
 * Builds the repay-loan invocation, passing the chosen product's id as a parameter under the key
 * held in PRODUCT_ID, next to the operation id.
 */
package ru.belnovia.dbo.client.protocol.loan;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

/**
 * Операция, включающая класс и программно-идентифицируемые ключи
 */
public class RepayLoanOperation {

    public static final String ID = "repayLoan";

    public static final String PRODUCT_ID = "productId";

    public static OperationInvocation create(String productId) {
        return OperationInvocation.builder(ID).parameter(PRODUCT_ID, productId).build();
    }
}
