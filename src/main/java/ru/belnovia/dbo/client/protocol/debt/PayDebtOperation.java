/*
 * Builds the payDebt OperationInvocation, passing the given debt identifier as its only parameter
 * under the debtId key.
 */
package ru.belnovia.dbo.client.protocol.debt;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class PayDebtOperation {

    public final static String ID = "payDebt";

    public final static String DEBT_ID = "debtId";

    public static OperationInvocation create(String debtId) {
        return OperationInvocation.builder(ID).parameter(DEBT_ID, debtId).build();
    }

}
