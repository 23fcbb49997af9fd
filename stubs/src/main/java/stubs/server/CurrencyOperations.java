/*
 * Stands in for the bank's back-end currency exchange: buying currency to a currency account from a
 * rouble card at the bank's selling rate, and selling it from the account to the card at the bank's
 * buying rate (the rates of the exchange table's BANK rows); the balances change.
 */
package stubs.server;

import com.welrotec.dbo.client.protocol.currency.ExchangeTableRowMto;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

final class CurrencyOperations implements Operations.Flow {

    private final Operations operations;

    CurrencyOperations(Operations operations) {
        this.operations = operations;
    }

    @Override
    public OperationMetaMto start(Operations.Execution execution) {
        return operations.step(execution, "exchangeStep", null);
    }

    @Override
    public OperationMetaMto execute(Operations.Execution execution, String action) {
        if (!"exchangeStep/next".equals(execution.stepId + "/" + action)) {
            throw new IllegalArgumentException("Unknown action " + action + " at step " + execution.stepId);
        }
        boolean buy = "buyCurrency".equals(execution.operationId);
        BankData data = operations.server.data;
        Object account = data.find(((ListItemMto) execution.values.get("account")).getId());
        Object card = data.find(((ListItemMto) execution.values.get("card")).getId());
        double amount = ((Number) execution.values.getOrDefault("amount", 0)).doubleValue();
        Double rate = rate(data, BankData.get(account, "currency"), buy);
        if (rate == null) {
            execution.values.remove("account");
            return operations.step(execution, "exchangeStep", "Банк не обменивает валюту этого счёта");
        }
        double cost = Math.round(amount * rate * 100) / 100.0;
        synchronized (data) {
            double accountBalance = ((Number) BankData.get(account, "balance")).doubleValue();
            double cardBalance = ((Number) BankData.get(card, "balance")).doubleValue();
            if (amount <= 0 || (buy ? cost > cardBalance : amount > accountBalance)) {
                execution.values.remove("amount");
                return operations.step(execution, "exchangeStep", "Недостаточно средств");
            }
            BankData.set(account, "balance", buy ? accountBalance + amount : accountBalance - amount);
            BankData.set(card, "balance", buy ? cardBalance - cost : cardBalance + cost);
        }
        execution.values.put("rate", rate);
        execution.values.put("cost", cost);
        return operations.result(execution, "resultStep");
    }

    /** The bank's rate for the currency: its selling rate when the customer buys, its buying rate when the customer sells. */
    private static Double rate(BankData data, Object currency, boolean buy) {
        for (Object row : data.objects) {
            if (row instanceof ExchangeTableRowMto && currency.equals(BankData.get(row, "currency"))
                    && "BANK".equals(String.valueOf(BankData.get(row, "type")))) {
                return (Double) BankData.get(row, buy ? "sell" : "buy");
            }
        }
        return null;
    }
}
