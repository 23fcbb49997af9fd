/*
 * Stands in for the bank's back-end operations on products, investments and the loyalty program:
 * buying and selling papers on the broker account (money and holdings move at the paper's last
 * quote), a payout's information, a product order's details, the orders of new products (the
 * order is stored with the customer's orders), the bonuses credited to a card and the change of
 * the loyalty program.
 */
package stubs.server;

import com.welrotec.dbo.client.protocol.currency.ExchangeTableRowMto;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import ru.belnovia.dbo.client.protocol.card.CardMto;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyProgramActionTypeMto;
import ru.belnovia.dbo.client.protocol.loyalty.LoyaltyProgramMto;
import ru.belnovia.dbo.client.protocol.product.ProductOrderMto;
import ru.belnovia.dbo.client.protocol.product.ProductOrderStatusMto;
import ru.belnovia.dbo.client.protocol.securitypaper.PayoutItemMto;

final class ProductOperations implements Operations.Flow {

    /** A loyalty program the customer may change to (a value of the program change's list). */
    static final class LoyaltyOption {
        String id, name, bonusUnit;
        LoyaltyProgramActionTypeMto actionType;
    }

    private static final Map<ProductOrderStatusMto, String> STATUSES = Map.of(ProductOrderStatusMto.IN_PROGRESS, "На рассмотрении",
            ProductOrderStatusMto.APPROVED, "Одобрена", ProductOrderStatusMto.DECLINED, "Отклонена", ProductOrderStatusMto.REVIEWED, "Рассмотрена");

    private final Operations operations;

    ProductOperations(Operations operations) {
        this.operations = operations;
    }

    private BankData data() {
        return operations.server.data;
    }

    @Override
    public OperationMetaMto start(Operations.Execution execution) {
        Map<String, Object> values = execution.values;
        switch (execution.operationId) {
            case "buySecurities":
            case "sellSecurities":
                Object paper = data().find(values.get("securityPaperId"));
                values.put("paper", BankData.get(paper, "name"));
                values.put("price", data().price((String) values.get("securityPaperId"), new Date()));
                values.put("held", holding(values).quantity);
                return operations.step(execution, "quantityStep", null);
            case "getSecurityPaperPayoutInfo":
                PayoutItemMto payout = (PayoutItemMto) data().find(values.get("payoutId"));
                values.put("name", payout.getName());
                values.put("date", new SimpleDateFormat("dd.MM.yyyy").format(payout.getTimestamp()));
                values.put("amount", payout.getAmount().getSum());
                values.put("amountPerPaper", payout.getAmountPerPaper().getSum());
                values.put("status", payout.isPaid() ? "Выплачено" : "Ожидается");
                values.put("account", BankData.get(data().find(values.get("productId")), "number"));
                return operations.result(execution, "payoutStep");
            case "viewOrderDetails":
                ProductOrderMto order = (ProductOrderMto) data().find(values.get("orderId"));
                values.put("name", order.getName());
                values.put("status", STATUSES.get(order.getStatus()));
                return operations.result(execution, "orderStep");
            case "bonusToCard":
                LoyaltyProgramMto program = program();
                values.put("bonus", program.getBonusBalance() + " " + program.getBonusUnit());
                // The first card is offered to credit.
                for (Object card : data().objects) {
                    if (card instanceof CardMto && !values.containsKey("card")) {
                        values.put("card", Operations.item(card));
                    }
                }
                return operations.step(execution, "bonusStep", null);
            case "changeLoyaltyProgramSettings":
                values.put("current", program().getName());
                return operations.step(execution, "programStep", null);
            default:
                // The orders of a new product (card, account, deposit, loan, brokerage account).
                return operations.step(execution, "orderStep", null);
        }
    }

    @Override
    public OperationMetaMto execute(Operations.Execution execution, String action) {
        if (!"next".equals(action)) {
            throw new IllegalArgumentException("Unknown action " + action + " at step " + execution.stepId);
        }
        switch (execution.operationId) {
            case "buySecurities":
            case "sellSecurities":
                return trade(execution);
            case "bonusToCard":
                return bonusToCard(execution);
            case "changeLoyaltyProgramSettings":
                LoyaltyOption option = (LoyaltyOption) data().find(((ListItemMto) execution.values.get("program")).getId());
                LoyaltyProgramMto program = program();
                BankData.set(program, "name", option.name);
                BankData.set(program, "bonusUnit", option.bonusUnit);
                BankData.set(program, "actionType", option.actionType);
                return operations.result(execution, "resultStep");
            default:
                // The order joins the customer's orders, under review.
                ProductOrderMto order = new ProductOrderMto("order-" + UUID.randomUUID(), (String) execution.values.get("name"),
                        ProductOrderStatusMto.IN_PROGRESS);
                synchronized (data()) {
                    data().objects.add(order);
                }
                execution.values.put("status", STATUSES.get(order.getStatus()));
                return operations.result(execution, "resultStep");
        }
    }

    /**
     * A purchase takes the quantity's cost (at the paper's last quote, in the account's currency at the central bank's
     * rate) from the account and adds the papers to its holding; a sale does the reverse.
     */
    private OperationMetaMto trade(Operations.Execution execution) {
        boolean buy = "buySecurities".equals(execution.operationId);
        Object account = data().find(execution.values.get("productId"));
        Object paper = data().find(execution.values.get("securityPaperId"));
        int quantity = ((Number) execution.values.getOrDefault("quantity", 0)).intValue();
        double cost = quantity * ((Number) execution.values.get("price")).doubleValue() * rate(BankData.get(paper, "currency"), BankData.get(account, "currency"));
        double balance = ((Number) BankData.get(account, "balance")).doubleValue();
        synchronized (data()) {
            BankData.Holding holding = holding(execution.values);
            if (quantity <= 0 || (buy ? cost > balance : quantity > holding.quantity)) {
                execution.values.remove("quantity");
                return operations.step(execution, "quantityStep", buy ? "Недостаточно средств" : "Недостаточно бумаг");
            }
            BankData.set(account, "balance", buy ? balance - cost : balance + cost);
            holding.quantity += buy ? quantity : -quantity;
            if (!data().objects.contains(holding)) {
                data().objects.add(holding);
            }
            execution.values.put("held", holding.quantity);
        }
        execution.values.put("amount", Math.round(cost * 100) / 100.0);
        return operations.result(execution, "resultStep");
    }

    /** The bonuses given leave the program's balance and come to the chosen card, a bonus to a rouble. */
    private OperationMetaMto bonusToCard(Operations.Execution execution) {
        int amount = ((Number) execution.values.getOrDefault("amount", 0)).intValue();
        Object card = data().find(((ListItemMto) execution.values.get("card")).getId());
        synchronized (data()) {
            LoyaltyProgramMto program = program();
            if (amount <= 0 || amount > program.getBonusBalance()) {
                execution.values.remove("amount");
                return operations.step(execution, "bonusStep", "Недостаточно баллов");
            }
            BankData.set(program, "bonusBalance", program.getBonusBalance() - amount);
            BankData.set(card, "balance", ((Number) BankData.get(card, "balance")).doubleValue() + amount);
            execution.values.put("bonus", program.getBonusBalance() + " " + program.getBonusUnit());
        }
        return operations.result(execution, "resultStep");
    }

    /** The account's holding of the paper; a new (empty, not yet stored) one where it holds none. */
    private BankData.Holding holding(Map<String, Object> values) {
        for (Object object : data().objects) {
            if (object instanceof BankData.Holding && ((BankData.Holding) object).account.equals(values.get("productId"))
                    && ((BankData.Holding) object).paper.equals(values.get("securityPaperId"))) {
                return (BankData.Holding) object;
            }
        }
        BankData.Holding holding = new BankData.Holding();
        holding.account = (String) values.get("productId");
        holding.paper = (String) values.get("securityPaperId");
        return holding;
    }

    /** Roubles per unit of the paper's currency over those of the account's, at the central bank's rates. */
    private double rate(Object from, Object to) {
        return from.equals(to) ? 1 : central(from) / central(to);
    }

    private double central(Object currency) {
        for (Object row : data().objects) {
            if (row instanceof ExchangeTableRowMto && currency.equals(BankData.get(row, "currency"))
                    && "CENTRAL_BANK".equals(String.valueOf(BankData.get(row, "type")))) {
                return (Double) BankData.get(row, "central");
            }
        }
        return 1;
    }

    private LoyaltyProgramMto program() {
        for (Object object : data().objects) {
            if (object instanceof LoyaltyProgramMto) {
                return (LoyaltyProgramMto) object;
            }
        }
        throw new IllegalStateException("No loyalty program");
    }
}
