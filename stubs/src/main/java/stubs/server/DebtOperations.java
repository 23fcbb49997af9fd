/*
 * Stands in for the bank's back-end debt operations: paying a debt from a card (the card's balance
 * goes down, the history gets the payment and the debt leaves the debts) and renaming a debt; a
 * deleted debt (DeleteDebtRequest, answered in BankData) leaves the debts too.
 */
package stubs.server;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.belnovia.dbo.client.protocol.debt.DebtMto;
import ru.belnovia.dbo.client.protocol.debt.DebtsMto;

final class DebtOperations implements Operations.Flow {

    private final Operations operations;

    DebtOperations(Operations operations) {
        this.operations = operations;
    }

    @Override
    public OperationMetaMto start(Operations.Execution execution) {
        DebtMto debt = debt(operations.server.data, execution.values.get("debtId"));
        execution.values.put("name", debt.getName());
        if ("editDebt".equals(execution.operationId)) {
            return operations.step(execution, "editStep", null);
        }
        execution.values.put("amount", debt.getSum());
        return operations.step(execution, "payStep", null);
    }

    @Override
    public OperationMetaMto execute(Operations.Execution execution, String action) {
        if (!"next".equals(action)) {
            throw new IllegalArgumentException("Unknown action " + action + " at step " + execution.stepId);
        }
        BankData data = operations.server.data;
        DebtMto debt = debt(data, execution.values.get("debtId"));
        if ("editDebt".equals(execution.operationId)) {
            BankData.set(debt, "name", execution.values.get("name"));
            return operations.result(execution, "resultStep");
        }
        execution.values.put("amount", debt.getSum());
        OperationMetaMto result = operations.pay(execution, null, debt.getName());
        if (result.isCompleted()) {
            remove(data, debt.getId());
        }
        return result;
    }

    /** Takes the debt out of the debts and its sum out of their total. */
    static void remove(BankData data, Object debtId) {
        synchronized (data) {
            DebtsMto debts = debts(data);
            List<DebtMto> kept = new ArrayList<>(Arrays.asList(debts.getDebts()));
            DebtMto debt = debt(data, debtId);
            kept.remove(debt);
            BankData.set(debts, "debts", kept.toArray(new DebtMto[0]));
            BankData.set(debts.getTotalAmount(), "sum", debts.getTotalAmount().getSum() - debt.getSum());
        }
    }

    private static DebtMto debt(BankData data, Object debtId) {
        for (DebtMto debt : debts(data).getDebts()) {
            if (debt.getId().equals(debtId)) {
                return debt;
            }
        }
        throw new IllegalArgumentException("Unknown debt " + debtId);
    }

    private static DebtsMto debts(BankData data) {
        for (Object object : data.objects) {
            if (object instanceof DebtsMto) {
                return (DebtsMto) object;
            }
        }
        throw new IllegalStateException("No debts seeded");
    }
}
