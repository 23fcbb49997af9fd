/*
 * Stands in for the bank's back-end server's operation engine: StartOperationRequest opens an
 * execution at its first step, ExecuteOperationRequest carries the step's values and action and gets
 * the next step, the step again with messages on a wrong value, or the completion; ValueListRequest
 * answers a list parameter. The steps (parameters, actions) are described in stubs/bank-data.json,
 * the way from step to step here, or in the Flow that the other jobs' operations register.
 */
package stubs.server;

import com.welrotec.dbo.client.protocol.operation.OperationDataMto;
import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;
import com.welrotec.dbo.client.protocol.operation.OperationMessageTypeMto;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;
import com.welrotec.dbo.client.protocol.operation.ComputedPropertiesMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMto;
import com.welrotec.dbo.client.protocol.operation.ParameterTypeMto;
import com.welrotec.dbo.client.protocol.operation.StartOperationRequest;
import com.welrotec.dbo.client.protocol.operation.ValueListRequest;
import com.welrotec.dbo.client.protocol.operation.ValueListResponse;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;
import com.welrotec.dbo.client.protocol.operation.item.NamedItemMto;

import ru.belnovia.dbo.client.protocol.user.LoginMethodMto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Operations {

    public static final String LOGIN = "login";
    public static final String PAY = "pay";
    public static final String CREDIT_OWN_CARD = "creditOwnCard";
    public static final String PAY_BY_TEMPLATE = "payByTemplate";

    /** One run of an operation: where it stands and the values given so far. */
    static final class Execution {
        final String id = UUID.randomUUID().toString();
        final String operationId;
        final String session;
        final Map<String, Object> values = new ConcurrentHashMap<>();
        String stepId;
        /** The signature the app sent with the last step it submitted (a step whose "sign" property is TRUE). */
        byte[] signature;

        Execution(String operationId, String session) {
            this.operationId = operationId;
            this.session = session;
        }

        boolean is(Object expected, String parameterId) {
            return expected != null && expected.equals(values.get(parameterId));
        }
    }

    /** The server side of one of the other operations: its first step, and where an action at a step leads. */
    interface Flow {
        OperationMetaMto start(Execution execution);

        OperationMetaMto execute(Execution execution, String action);
    }

    final BankServer server;
    private final Map<String, Execution> executions = new ConcurrentHashMap<>();
    private final Map<String, Flow> flows = new ConcurrentHashMap<>();

    Operations(BankServer server) {
        this.server = server;
        register(new SecurityOperations(this), "getSecurityInfo", "forgetUser", "changePassword", "enableTokenLogin",
                "changeNotificationType", "addUserIdentity", "editUserIdentity");
        register(new TestOperations(this), "testOperation", "testBankOperation", "testSbpOperation", "signatureVerificationTestOperation");
        register(new ProductOperations(this), "buySecurities", "sellSecurities", "getSecurityPaperPayoutInfo", "viewOrderDetails", "orderCard",
                "orderAccount", "orderDeposit", "orderLoan", "orderBrokerageAccount", "bonusToCard", "changeLoyaltyProgramSettings");
        register(new PaymentOperations(this), "payByBarcode", "processSbp", "changeReceiverBankForSbp", "repeatTransaction", "claimTransactions", "editAutoPayment", "rateApplication");
        register(new BasketOperations(this), "createPaymentBasket", "editPaymentBasket", "editPaymentBasketOperation", "deletePaymentBasket",
                "addOperationsToPaymentBasket", "addTransactionToPaymentBasket", "deleteOperationsFromPaymentBasket", "payOnPaymentBasket");
        register(new CurrencyOperations(this), "buyCurrency", "sellCurrency");
        register(new DebtOperations(this), "payDebt", "editDebt");
    }

    void register(Flow flow, String... operationIds) {
        for (String operationId : operationIds) {
            flows.put(operationId, flow);
        }
    }

    private Flow flow(Execution execution) {
        Flow flow = flows.get(execution.operationId);
        if (flow == null) {
            throw new IllegalArgumentException("Unknown operation " + execution.operationId);
        }
        return flow;
    }

    OperationMetaMto start(String session, StartOperationRequest request) {
        Execution execution = new Execution(request.getOperationId(), session);
        put(execution, request.getParameters());
        executions.put(execution.id, execution);
        switch (execution.operationId) {
            case LOGIN:
                OperationMetaMto first = step(execution, Boolean.TRUE.equals(execution.values.get("pinEnabled")) ? "loginPinStep" : "loginPasswordStep", null);
                // Once the fingerprint login is on, the password step offers it to a device that can read fingerprints.
                for (ActionMetaMto action : first.getActions()) {
                    if ("loginByToken".equals(action.getId())) {
                        action.setVisible(Boolean.TRUE.equals(execution.values.get("touchIdSupported")) && server.data.customer().touchToken != null);
                    }
                }
                return first;
            case PAY:
            case CREDIT_OWN_CARD:
                Object recipient = execution.values.getOrDefault("recipientId", execution.values.get("productId"));
                execution.values.put("recipient", BankData.get(server.data.find(recipient), "name"));
                return step(execution, "paymentStep", null);
            case PAY_BY_TEMPLATE:
                // The template's saved payment fills the step: the recipient, the account paid, the product paid from and the amount.
                BankData.TemplatePayment template = server.data.template(execution.values.get("templateId"));
                execution.values.put("recipient", BankData.get(server.data.find(template.recipient), "name"));
                execution.values.put("account", template.account);
                execution.values.put("withdrawal", item(server.data.find(template.withdrawal)));
                execution.values.put("amount", template.amount);
                return step(execution, "paymentStep", null);
            default:
                return flow(execution).start(execution);
        }
    }

    OperationMetaMto execute(String session, OperationDataMto data) {
        Execution execution = executions.get(data.getExecutionId());
        if (execution == null || !execution.session.equals(session)) {
            throw new IllegalArgumentException("Unknown execution " + data.getExecutionId());
        }
        put(execution, data.getParameters());
        execution.signature = data.getSignature();
        String action = data.getAction().getId();
        switch (execution.operationId) {
            case LOGIN:
                return login(execution, action);
            case PAY:
            case CREDIT_OWN_CARD:
            case PAY_BY_TEMPLATE:
                return pay(execution, action);
            default:
                return flow(execution).execute(execution, action);
        }
    }

    /** A list parameter's values: the stored objects whose class the list id names, as items of id and name. */
    ValueListResponse values(ValueListRequest request) {
        List<ListItemMto> items = new ArrayList<>();
        for (Object object : server.data.objects) {
            Object name = BankData.get(object, "name");
            String filter = request.getFilter();
            if (object.getClass().getSimpleName().equals(request.getListId())
                    && (filter == null || name != null && name.toString().toLowerCase().contains(filter.toLowerCase()))) {
                items.add(item(object));
            }
        }
        int from = Math.min(items.size(), Math.max(0, request.getOffset()));
        int to = request.getCount() > 0 ? Math.min(items.size(), from + request.getCount()) : items.size();
        return new ValueListResponse(items.subList(from, to).toArray(new ListItemMto[0]));
    }

    /** A stored object as a list item: its id and name. */
    static ListItemMto item(Object object) {
        return BankData.GSON.fromJson(BankData.GSON.toJsonTree(Map.of("id", BankData.get(object, "id"), "name", BankData.get(object, "name"))), NamedItemMto.class);
    }

    private OperationMetaMto login(Execution execution, String action) {
        BankData.Customer customer = server.data.customer();
        switch (execution.stepId + "/" + action) {
            case "loginPasswordStep/next":
                boolean byPhone = "phone".equals(execution.values.get("loginType"));
                if ((byPhone ? execution.is(customer.phone, "phone") : execution.is(customer.login, "login"))
                        && execution.is(customer.password, "password")) {
                    return completeLogin(execution);
                }
                execution.values.remove("password");
                return step(execution, "loginPasswordStep", "Неверный логин или пароль");
            case "loginPasswordStep/loginByToken":
                if (execution.is(customer.touchToken, "token")) {
                    return completeLogin(execution);
                }
                execution.values.remove("token");
                return step(execution, "loginPasswordStep", "Вход по отпечатку недоступен");
            case "loginPinStep/next":
                if (execution.is(customer.pinToken, "token")) {
                    return completeLogin(execution);
                }
                execution.values.remove("token");
                if (customer.pinToken == null) {
                    // The device's PIN token opens no session since the user was forgotten: it is told to drop it.
                    OperationMetaMto password = step(execution, "loginPasswordStep", null);
                    List<ParameterMetaMto> parameters = new ArrayList<>(List.of(password.getParameters()));
                    parameters.add(parameter("clearToken", ParameterTypeMto.BOOLEAN, Boolean.TRUE));
                    parameters.add(parameter("tokenMethod", ParameterTypeMto.STRING, LoginMethodMto.PIN));
                    password.setParameters(parameters.toArray(new ParameterMetaMto[0]));
                    return password;
                }
                return step(execution, "loginPinStep", "Неверный PIN-код");
            case "loginPasswordStep/registerUser":
            case "loginPasswordStep/restorePassword":
                return step(execution, "registrationInfoStep", null);
            case "registrationInfoStep/next":
                if (execution.is(customer.phone, "phoneNumber")) {
                    return step(execution, "otpConfirmationStep", null);
                }
                execution.values.remove("phoneNumber");
                return step(execution, "registrationInfoStep", "Клиент с таким телефоном не найден");
            case "otpConfirmationStep/next":
                if (execution.is(customer.otp, "otp")) {
                    // The password chosen at the first step opens this session and the next logins.
                    customer.password = (String) execution.values.get("newPassword");
                    return completeLogin(execution);
                }
                execution.values.remove("otp");
                return step(execution, "otpConfirmationStep", "Неверный код");
            case "loginPinStep/pinError":
            case "loginPinStep/loginByPassword":
                return step(execution, "loginPasswordStep", null);
            default:
                throw new IllegalArgumentException("Unknown action " + action + " at step " + execution.stepId);
        }
    }

    private OperationMetaMto pay(Execution execution, String action) {
        if (!"paymentStep/next".equals(execution.stepId + "/" + action)) {
            throw new IllegalArgumentException("Unknown action " + action + " at step " + execution.stepId);
        }
        Object credited = execution.values.containsKey("productId") ? server.data.find(execution.values.get("productId")) : null;
        return pay(execution, credited, (String) execution.values.get("recipient"));
    }

    /**
     * Pays the recipient (or the own card credited) from the product chosen at the step: its balance goes
     * down, the credited card's goes up, and the history gets the payment (its purpose the one given, else
     * the step's title); the completed result step follows, or the step again when the amount is not covered.
     */
    OperationMetaMto pay(Execution execution, Object credited, String recipient) {
        Object product = server.data.find(((ListItemMto) execution.values.get("withdrawal")).getId());
        double amount = ((Number) execution.values.getOrDefault("amount", 0)).doubleValue();
        if (amount <= 0 || amount > ((Number) BankData.get(product, "balance")).doubleValue()) {
            execution.values.remove("amount");
            return step(execution, execution.stepId, "Недостаточно средств");
        }
        execution.values.put("recipient", recipient);
        server.data.pay(product, credited, amount, recipient, (String) execution.values.getOrDefault("purpose", title(execution)));
        return result(execution, "resultStep");
    }

    /** The title of the step the execution stands at, as the data file describes it. */
    String title(Execution execution) {
        return server.data.seed.operations.get(execution.operationId).get(execution.stepId).get("title").getAsString();
    }

    /** The last step, which shows what was done and closes the screen; the execution ends with it. */
    OperationMetaMto result(Execution execution, String stepId) {
        executions.remove(execution.id);
        OperationMetaMto result = step(execution, stepId, null);
        result.setCompleted(true);
        result.setResult(Boolean.TRUE.toString());
        return result;
    }

    private OperationMetaMto completeLogin(Execution execution) {
        server.authorize(execution.session);
        return complete(execution, parameter("result", ParameterTypeMto.BOOLEAN, Boolean.TRUE),
                parameter("signatureKey", ParameterTypeMto.STRING, server.data.customer().signatureKey));
    }

    /** The step as the data file describes it, with the values given so far and an error message on its first parameter that lost its value. */
    OperationMetaMto step(Execution execution, String stepId, String error) {
        execution.stepId = stepId;
        OperationMetaMto meta = BankData.GSON.fromJson(server.data.seed.operations.get(execution.operationId).get(stepId).deepCopy(), OperationMetaMto.class);
        meta.setOperationId(execution.operationId);
        meta.setExecutionId(execution.id);
        meta.setStepId(stepId);
        String wrong = null;
        for (ParameterMetaMto parameter : meta.getParameters()) {
            // The bank's server sends every parameter with its (possibly empty) computed properties.
            if (parameter.getComputedProperties() == null) {
                parameter.setComputedProperties(new ComputedPropertiesMto());
            }
            if (execution.values.containsKey(parameter.getId())) {
                parameter.setValue(execution.values.get(parameter.getId()));
            } else if (wrong == null && parameter.isRequired()) {
                wrong = parameter.getId();
            }
        }
        if (error != null) {
            meta.setMessages(new OperationMessageMto[] {new OperationMessageMto(error, OperationMessageTypeMto.ERROR, wrong)});
        }
        return meta;
    }

    OperationMetaMto complete(Execution execution, ParameterMetaMto... results) {
        executions.remove(execution.id);
        OperationMetaMto meta = new OperationMetaMto();
        meta.setOperationId(execution.operationId);
        meta.setExecutionId(execution.id);
        meta.setStepId("end");
        meta.setCompleted(true);
        meta.setResult(String.valueOf(results[0].getValue()));
        meta.setParameters(results);
        return meta;
    }

    static ParameterMetaMto parameter(String id, ParameterTypeMto type, Object value) {
        ParameterMetaMto parameter = new ParameterMetaMto();
        parameter.setId(id);
        parameter.setType(type);
        parameter.setValue(value);
        parameter.setReadOnly(true);
        parameter.setComputedProperties(new ComputedPropertiesMto());
        return parameter;
    }

    private static void put(Execution execution, ParameterMto[] parameters) {
        for (ParameterMto parameter : parameters) {
            if (parameter.getValue() != null) {
                execution.values.put(parameter.getId(), parameter.getValue());
            }
        }
    }
}
