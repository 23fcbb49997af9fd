/*
 * Stands in for the bank's back-end server's payment operations that start elsewhere than at a
 * recipient: the payment by a scanned code (its recipient, account and sum fill the step), the SBP
 * transfer by phone number and the bank that receives the customer's SBP transfers, the repeat of a
 * history item, the claim of statement items, the auto-payment made from a transaction or changed,
 * and the rating of the application. Each changes the in-memory data: balances and history, the
 * receiving bank, the claims, the auto-payments, the ratings.
 */
package stubs.server;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterTypeMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ru.belnovia.dbo.client.protocol.history.TransactionHistoryItemMto;
import ru.belnovia.dbo.client.protocol.payment.AutoPaymentMto;
import ru.belnovia.dbo.client.protocol.transaction.StringsMto;

final class PaymentOperations implements Operations.Flow {

    /** A bank that takes SBP transfers: the banks a transfer and the receiving bank are chosen from. */
    static final class SbpBank {
        String id, name;
    }

    /** The bank (by id) chosen to receive the customer's SBP transfers. */
    static final class SbpReceiverBank {
        String bank;
    }

    /** A claim on statement items (by id), with its reason. */
    static final class Claim {
        String id, reason;
        String[] transactions;
        Date date;
    }

    /** The customer's rating of the application: the stars and the comment. */
    static final class Rating {
        int stars;
        String comment;
        Date date;
    }

    private final Operations operations;

    PaymentOperations(Operations operations) {
        this.operations = operations;
    }

    @Override
    public OperationMetaMto start(Operations.Execution execution) {
        BankData data = operations.server.data;
        Map<String, Object> values = execution.values;
        switch (execution.operationId) {
            case "payByBarcode":
                // The code holds the requisites as "ST00012|Name=...|PersonalAcc=...|Sum=..." (the sum in kopecks).
                for (String field : ((String) values.get("barcode")).split("\\|")) {
                    String[] pair = field.split("=", 2);
                    if (pair.length == 2 && pair[0].equals("Name")) {
                        values.put("recipient", pair[1]);
                    } else if (pair.length == 2 && pair[0].equals("PersonalAcc")) {
                        values.put("account", pair[1]);
                    } else if (pair.length == 2 && pair[0].equals("Sum")) {
                        values.put("amount", Double.parseDouble(pair[1]) / 100);
                    }
                }
                return operations.step(execution, "paymentStep", null);
            case "repeatTransaction":
                // The history item fills the step: its name, the product it was paid from and its amount; the payment keeps its purpose.
                Object transaction = data.find(values.get("transactionId"));
                values.put("recipient", BankData.get(transaction, "name"));
                values.put("purpose", BankData.get(transaction, "purpose"));
                values.put("withdrawal", Operations.item(data.find(BankData.get(transaction, "withdrawal"))));
                values.put("amount", Math.abs(((Number) BankData.get(BankData.get(transaction, "amount"), "sum")).doubleValue()));
                return operations.step(execution, "paymentStep", null);
            case "changeReceiverBankForSbp":
                synchronized (data) {
                    for (Object object : data.objects) {
                        if (object instanceof SbpReceiverBank) {
                            values.put("bank", Operations.item(data.find(((SbpReceiverBank) object).bank)));
                        }
                    }
                }
                return operations.step(execution, "bankStep", null);
            case "claimTransactions":
                List<String> names = new ArrayList<>();
                for (String id : ((StringsMto) values.get("transactionIds")).getStrings()) {
                    names.add((String) BankData.get(data.find(id), "description"));
                }
                values.put("transactions", String.join(", ", names));
                return operations.step(execution, "claimStep", null);
            case "editAutoPayment":
                // An auto-payment to change shows its values; one copied from a transaction starts with the transaction's.
                if (values.containsKey("autoPaymentId")) {
                    Object autoPayment = data.find(values.get("autoPaymentId"));
                    values.put("name", BankData.get(autoPayment, "name"));
                    values.put("withdrawal", Operations.item(data.find(BankData.get(autoPayment, "withdrawal"))));
                    values.put("amount", BankData.get(autoPayment, "amount"));
                } else {
                    TransactionHistoryItemMto initial = (TransactionHistoryItemMto) values.get("initialTransaction");
                    values.put("name", initial.getName());
                    values.put("withdrawal", Operations.item(data.find(initial.getWithdrawal())));
                    values.put("amount", Math.abs(initial.getAmount().getSum()));
                }
                return operations.step(execution, "autoPaymentStep", null);
            case "processSbp":
                return operations.step(execution, "transferStep", null);
            default:
                return operations.step(execution, "ratingStep", null);
        }
    }

    @Override
    public OperationMetaMto execute(Operations.Execution execution, String action) {
        BankData data = operations.server.data;
        Map<String, Object> values = execution.values;
        switch (execution.operationId + "/" + execution.stepId + "/" + action) {
            case "payByBarcode/paymentStep/next":
            case "repeatTransaction/paymentStep/next":
                return operations.pay(execution, null, (String) values.get("recipient"));
            case "processSbp/transferStep/next":
                return operations.pay(execution, null, values.get("phone") + ", " + ((ListItemMto) values.get("bank")).getName());
            case "changeReceiverBankForSbp/bankStep/next":
                SbpReceiverBank receiver = new SbpReceiverBank();
                receiver.bank = ((ListItemMto) values.get("bank")).getId();
                synchronized (data) {
                    data.objects.removeIf(object -> object instanceof SbpReceiverBank);
                    data.objects.add(receiver);
                }
                return operations.result(execution, "resultStep");
            case "claimTransactions/claimStep/next":
                Claim claim = new Claim();
                claim.id = "claim-" + UUID.randomUUID();
                claim.transactions = ((StringsMto) values.get("transactionIds")).getStrings();
                claim.reason = (String) values.get("reason");
                claim.date = new Date();
                synchronized (data) {
                    data.objects.add(claim);
                }
                return operations.result(execution, "resultStep");
            case "editAutoPayment/autoPaymentStep/next":
                return saveAutoPayment(execution);
            case "rateApplication/ratingStep/next":
                Rating rating = new Rating();
                rating.stars = ((Number) values.get("rating")).intValue();
                rating.comment = (String) values.get("comment");
                rating.date = new Date();
                synchronized (data) {
                    data.objects.add(rating);
                }
                // A high rating is asked into the store as well; any rating is thanked for.
                values.put("unmapped.thanks", "Спасибо за оценку " + rating.stars + "!");
                return rating.stars >= 4 ? operations.step(execution, "ratingMarketStep", null)
                        : operations.complete(execution, Operations.parameter("result", ParameterTypeMto.BOOLEAN, Boolean.TRUE),
                        Operations.parameter("unmapped.thanks", ParameterTypeMto.STRING, values.get("unmapped.thanks")));
            case "rateApplication/ratingMarketStep/ratingMarket":
            case "rateApplication/ratingMarketStep/close":
                return operations.complete(execution, Operations.parameter("result", ParameterTypeMto.BOOLEAN, Boolean.TRUE));
            default:
                throw new IllegalArgumentException("Unknown action " + action + " at step " + execution.stepId);
        }
    }

    /**
     * Changes the auto-payment named (its name, product and amount), or adds a monthly one of a fixed amount made
     * from the transaction, whose first payment is due a month on.
     */
    private OperationMetaMto saveAutoPayment(Operations.Execution execution) {
        BankData data = operations.server.data;
        Map<String, Object> values = execution.values;
        String withdrawal = ((ListItemMto) values.get("withdrawal")).getId();
        synchronized (data) {
            if (values.containsKey("autoPaymentId")) {
                Object autoPayment = data.find(values.get("autoPaymentId"));
                BankData.set(autoPayment, "name", values.get("name"));
                BankData.set(autoPayment, "withdrawal", withdrawal);
                BankData.set(autoPayment, "amount", ((Number) values.get("amount")).doubleValue());
            } else {
                Calendar next = Calendar.getInstance();
                next.add(Calendar.MONTH, 1);
                data.objects.add(BankData.GSON.fromJson(BankData.GSON.toJsonTree(Map.of("id", "ap-" + UUID.randomUUID(), "name", values.get("name"),
                        "initialTransactionName", ((TransactionHistoryItemMto) values.get("initialTransaction")).getName(),
                        "amount", ((Number) values.get("amount")).doubleValue(), "amountType", "FIXED_AMOUNT",
                        "currency", BankData.get(data.find(withdrawal), "currency"), "paymentRegularity", "MONTHLY", "withdrawal", withdrawal,
                        "nextPaymentDate", Map.of("year", next.get(Calendar.YEAR), "month", next.get(Calendar.MONTH) + 1, "day", next.get(Calendar.DAY_OF_MONTH)))),
                        AutoPaymentMto.class));
            }
        }
        return operations.result(execution, "resultStep");
    }
}
