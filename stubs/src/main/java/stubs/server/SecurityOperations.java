/*
 * Stands in for the bank's back-end server's security and profile operations: the security
 * information (the customer's login and last sessions), forgetting the user on the device (its
 * login token is dropped and the session ends), the password change, the PIN and fingerprint logins' tokens, the
 * notification type and the customer's login identities (added and renamed).
 */
package stubs.server;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import ru.belnovia.dbo.client.protocol.user.LoginMethodMto;
import ru.belnovia.dbo.client.protocol.user.NotificationTypeMto;
import ru.belnovia.dbo.client.protocol.user.UserIdentityMto;
import ru.belnovia.dbo.client.protocol.user.UserSettingsMto;

final class SecurityOperations implements Operations.Flow {

    /** A past sign-in of the customer: the device and when. */
    static final class LoginSession {
        String device;
        Date date;
    }

    /** A way the bank notifies the customer, as a list item: the type's name and its label. */
    static final class NotificationType {
        String id, name;
    }

    private final Operations operations;

    SecurityOperations(Operations operations) {
        this.operations = operations;
    }

    @Override
    public OperationMetaMto start(Operations.Execution execution) {
        BankData data = operations.server.data;
        switch (execution.operationId) {
            case "getSecurityInfo":
                // The customer's login and the last sign-ins, newest first.
                List<LoginSession> sessions = new ArrayList<>();
                synchronized (data) {
                    for (Object object : data.objects) {
                        if (object instanceof LoginSession) {
                            sessions.add((LoginSession) object);
                        }
                    }
                }
                sessions.sort(Comparator.comparing((LoginSession session) -> session.date).reversed());
                List<String> lines = new ArrayList<>();
                for (LoginSession session : sessions) {
                    lines.add(new SimpleDateFormat("dd.MM.yyyy HH:mm").format(session.date) + ", " + session.device);
                }
                execution.values.put("login", data.customer().login);
                execution.values.put("sessions", String.join("\n", lines));
                return operations.result(execution, "securityInfoStep");
            case "enableTokenLogin":
                if (execution.values.get("tokenMethod") == LoginMethodMto.TOUCH_ID) {
                    // The new login token, which the device keeps under the fingerprint; the login then offers it.
                    data.customer().touchToken = "touch-token-" + UUID.randomUUID();
                    execution.values.put("newToken", data.customer().touchToken);
                    return operations.result(execution, "touchResultStep");
                }
                if (execution.values.get("tokenMethod") != LoginMethodMto.PIN) {
                    throw new IllegalArgumentException("Unsupported login method " + execution.values.get("tokenMethod"));
                }
                // The new login token, which the device keeps under the PIN.
                execution.values.put("token", "pin-token-" + UUID.randomUUID());
                return operations.step(execution, "createPinStep", null);
            case "editUserIdentity":
                execution.values.put("name", BankData.get(data.find(execution.values.get("identityId")), "name"));
                return operations.step(execution, "identityStep", null);
            case "changeNotificationType":
                // The type saved in the user settings comes chosen.
                synchronized (data) {
                    for (Object object : data.objects) {
                        if (object instanceof UserSettingsMto) {
                            NotificationTypeMto type = ((UserSettingsMto) object).getNotificationType();
                            execution.values.put("notificationType", Operations.item(data.find(type.name())));
                        }
                    }
                }
                return operations.step(execution, "notificationTypeStep", null);
            case "forgetUser":
                return operations.step(execution, "forgetUserStep", null);
            case "changePassword":
                return operations.step(execution, "changePasswordStep", null);
            default:
                // A new login identity.
                return operations.step(execution, "identityStep", null);
        }
    }

    @Override
    public OperationMetaMto execute(Operations.Execution execution, String action) {
        BankData data = operations.server.data;
        BankData.Customer customer = data.customer();
        switch (execution.stepId + "/" + action) {
            case "createPinStep/next":
                customer.pinToken = (String) execution.values.get("token");
                return complete(execution);
            case "forgetUserStep/next":
                // The device's login token no longer opens a session, and this session ends.
                customer.pinToken = null;
                operations.server.deauthorize(execution.session);
                return complete(execution);
            case "changePasswordStep/next":
                if (!execution.is(customer.password, "oldPassword")) {
                    execution.values.remove("oldPassword");
                    return operations.step(execution, "changePasswordStep", "Неверный текущий пароль");
                }
                customer.password = (String) execution.values.get("newPassword");
                return complete(execution);
            case "notificationTypeStep/next":
                String type = ((ListItemMto) execution.values.get("notificationType")).getId();
                synchronized (data) {
                    for (Object object : data.objects) {
                        if (object instanceof UserSettingsMto) {
                            ((UserSettingsMto) object).setNotificationType(NotificationTypeMto.valueOf(type));
                        }
                    }
                }
                return complete(execution);
            case "identityStep/next":
                Object name = execution.values.get("name");
                synchronized (data) {
                    if (execution.values.containsKey("identityId")) {
                        BankData.set(data.find(execution.values.get("identityId")), "name", name);
                    } else {
                        data.objects.add(new UserIdentityMto("identity-" + UUID.randomUUID(), (String) name));
                    }
                }
                return complete(execution);
            default:
                throw new IllegalArgumentException("Unknown action " + action + " at step " + execution.stepId);
        }
    }

    /** The operation's last step, which shows what was done and closes the screen. */
    private OperationMetaMto complete(Operations.Execution execution) {
        return operations.result(execution, "resultStep");
    }
}
