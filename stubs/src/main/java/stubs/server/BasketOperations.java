/*
 * Stands in for the bank's back-end server's payment basket operations (a basket is a saved set of
 * payments paid at once): a basket is created, renamed or deleted; the operations the basket can take
 * or a payment of the history are added to it, one of its operations gets another amount, operations
 * are deleted from it; paying it pays its operations from the chosen card (the balance goes down, the
 * history gets each payment). Each changes the stored basket that the basket list and details requests read.
 */
package stubs.server;

import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.currency.CurrencyMto;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import ru.belnovia.dbo.client.protocol.payment.basket.DetailedPaymentBasketMto;
import ru.belnovia.dbo.client.protocol.payment.basket.PaymentBasketOperationMto;
import ru.belnovia.dbo.client.protocol.transaction.StringsMto;

final class BasketOperations implements Operations.Flow {

    private final Operations operations;

    BasketOperations(Operations operations) {
        this.operations = operations;
    }

    /** The first step: the basket's name (and the operations or amount the operation acts on) filled in. */
    @Override
    public OperationMetaMto start(Operations.Execution execution) {
        BankData data = operations.server.data;
        DetailedPaymentBasketMto basket = basket(execution);
        if (basket != null) {
            execution.values.put("name", basket.getName());
        }
        switch (execution.operationId) {
            case "editPaymentBasketOperation":
                PaymentBasketOperationMto operation = operation(basket, execution.values.get("operationId"));
                execution.values.put("operation", operation.getName());
                execution.values.put("amount", operation.getAmount().getSum());
                return operations.step(execution, "operationStep", null);
            case "addTransactionToPaymentBasket":
                Object transaction = data.find(execution.values.get("transactionId"));
                execution.values.put("operation", BankData.get(transaction, "name"));
                execution.values.put("amount", Math.abs(((AmountMto) BankData.get(transaction, "amount")).getSum()));
                return operations.step(execution, "basketStep", null);
            case "addOperationsToPaymentBasket":
            case "deleteOperationsFromPaymentBasket":
            case "payOnPaymentBasket":
                List<PaymentBasketOperationMto> named = named(execution, basket);
                List<String> names = new ArrayList<>();
                for (PaymentBasketOperationMto item : named) {
                    names.add(item.getName());
                }
                execution.values.put("operations", String.join(", ", names));
                execution.values.put("amount", total(named));
                return operations.step(execution, "basketStep", null);
            default:
                return operations.step(execution, "basketStep", null);
        }
    }

    @Override
    public OperationMetaMto execute(Operations.Execution execution, String action) {
        BankData data = operations.server.data;
        DetailedPaymentBasketMto basket = basket(execution);
        synchronized (data) {
            switch (execution.operationId + "/" + execution.stepId + "/" + action) {
                case "createPaymentBasket/basketStep/next":
                case "editPaymentBasket/basketStep/next":
                    String name = (String) execution.values.get("name");
                    if (name == null || name.trim().isEmpty()) {
                        execution.values.remove("name");
                        return operations.step(execution, "basketStep", "Введите название корзины");
                    }
                    if (basket == null) {
                        data.objects.add(new DetailedPaymentBasketMto("basket-" + UUID.randomUUID(), name.trim(),
                                new AmountMto(0, CurrencyMto.RUB), 0, new PaymentBasketOperationMto[0]));
                    } else {
                        basket.setName(name.trim());
                    }
                    break;
                case "editPaymentBasketOperation/operationStep/next":
                    double amount = ((Number) execution.values.getOrDefault("amount", 0)).doubleValue();
                    if (amount <= 0) {
                        execution.values.remove("amount");
                        return operations.step(execution, "operationStep", "Введите сумму больше нуля");
                    }
                    PaymentBasketOperationMto operation = operation(basket, execution.values.get("operationId"));
                    operation.setAmount(new AmountMto(amount, operation.getAmount().getCurrency()));
                    operation.setUpdateDate(LocalDateMto.of(new Date()));
                    count(basket);
                    break;
                case "deletePaymentBasket/basketStep/delete":
                    data.objects.remove(basket);
                    break;
                case "addOperationsToPaymentBasket/basketStep/next":
                    // The addable operations move into the basket.
                    List<PaymentBasketOperationMto> added = named(execution, basket);
                    data.objects.removeAll(added);
                    List<PaymentBasketOperationMto> held = new ArrayList<>(Arrays.asList(basket.getOperations()));
                    held.addAll(added);
                    basket.setOperations(held.toArray(new PaymentBasketOperationMto[0]));
                    count(basket);
                    break;
                case "addTransactionToPaymentBasket/basketStep/next":
                    DetailedPaymentBasketMto chosen = (DetailedPaymentBasketMto) data.find(((ListItemMto) execution.values.get("paymentBasket")).getId());
                    List<PaymentBasketOperationMto> into = new ArrayList<>(Arrays.asList(chosen.getOperations()));
                    into.add(new PaymentBasketOperationMto("bop-" + UUID.randomUUID(), (String) execution.values.get("operation"),
                            new AmountMto(((Number) execution.values.get("amount")).doubleValue(), CurrencyMto.RUB), LocalDateMto.of(new Date())));
                    chosen.setOperations(into.toArray(new PaymentBasketOperationMto[0]));
                    count(chosen);
                    break;
                case "deleteOperationsFromPaymentBasket/basketStep/delete":
                    List<PaymentBasketOperationMto> kept = new ArrayList<>(Arrays.asList(basket.getOperations()));
                    kept.removeAll(named(execution, basket));
                    basket.setOperations(kept.toArray(new PaymentBasketOperationMto[0]));
                    count(basket);
                    break;
                case "payOnPaymentBasket/basketStep/next":
                    // Each operation is paid from the card: its balance must cover them all.
                    List<PaymentBasketOperationMto> paid = named(execution, basket);
                    Object product = data.find(((ListItemMto) execution.values.get("withdrawal")).getId());
                    if (total(paid) > ((Number) BankData.get(product, "balance")).doubleValue()) {
                        execution.values.remove("withdrawal");
                        return operations.step(execution, "basketStep", "Недостаточно средств");
                    }
                    for (PaymentBasketOperationMto item : paid) {
                        data.pay(product, null, item.getAmount().getSum(), item.getName(), operations.title(execution));
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Unknown action " + action + " at step " + execution.stepId);
            }
        }
        return operations.result(execution, "resultStep");
    }

    /** The basket the operation names, if it names one. */
    private DetailedPaymentBasketMto basket(Operations.Execution execution) {
        Object id = execution.values.get("paymentBasketId");
        return id == null ? null : (DetailedPaymentBasketMto) operations.server.data.find(id);
    }

    private static PaymentBasketOperationMto operation(DetailedPaymentBasketMto basket, Object id) {
        for (PaymentBasketOperationMto operation : basket.getOperations()) {
            if (operation.getId().equals(id)) {
                return operation;
            }
        }
        throw new IllegalArgumentException("No operation " + id + " in basket " + basket.getId());
    }

    /**
     * The operations the operation's ids name: the addable ones to add, else the basket's own; no ids
     * (a payment of the basket) stand for all of the basket's operations.
     */
    private List<PaymentBasketOperationMto> named(Operations.Execution execution, DetailedPaymentBasketMto basket) {
        StringsMto ids = (StringsMto) execution.values.get("operationIds");
        boolean adding = "addOperationsToPaymentBasket".equals(execution.operationId);
        List<PaymentBasketOperationMto> named = new ArrayList<>();
        if (!adding && (ids == null || ids.getStrings().length == 0)) {
            named.addAll(Arrays.asList(basket.getOperations()));
        }
        for (String id : ids == null ? new String[0] : ids.getStrings()) {
            named.add(adding ? (PaymentBasketOperationMto) operations.server.data.find(id) : operation(basket, id));
        }
        return named;
    }

    private static double total(List<PaymentBasketOperationMto> operations) {
        double total = 0;
        for (PaymentBasketOperationMto operation : operations) {
            total += operation.getAmount().getSum();
        }
        return total;
    }

    /** The basket's amount and count follow its operations. */
    private static void count(DetailedPaymentBasketMto basket) {
        basket.setAmount(new AmountMto(total(Arrays.asList(basket.getOperations())), CurrencyMto.RUB));
        basket.setOperationCount(basket.getOperations().length);
    }
}
