/*
 * Builds the editDebt OperationInvocation with the debt identifier as its single parameter under
 * the debtId key.
 */
package ru.belnovia.dbo.client.protocol.debt;

import com.welrotec.dbo.client.protocol.operation.OperationInvocation;

public class EditDebtOperation {

    public final static String ID = "editDebt";

    public final static String DEBT_ID = "debtId";

    public static OperationInvocation create(String debtId) {
        return OperationInvocation.builder(ID).parameter(DEBT_ID, debtId).build();
    }


}
