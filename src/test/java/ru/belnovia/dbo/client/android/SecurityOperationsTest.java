/*
 * Runs the profile's security operations through the operation form, each reached from a profile
 * row or a link. Each test checks what the server gives back on the screen and at the next login.
 * The tests share the helpers typePin, changePassword, saveIdentity and endSession, along with
 * choose and submitAndClose from RecipientsListTest. endSession ends the session by the
 * idle-timeout broadcast, so the launch that follows comes to the login screen. Because the
 * operations change the server's data, the server is restarted after every test. The Config
 * registers RealTabHostShadow and its tab-spec shadow for every test.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.belnovia.dbo.client.android.login.AuthCredentialStorage;
import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.operation.combobox.ValueListSearchActivity;
import ru.belnovia.dbo.client.android.ui.profile.ProfileActivity;
import ru.belnovia.dbo.client.android.ui.profile.extrainfo.ProfileExtraInfoActivity;
import unnamed.HessianSandboxRunner;
import unnamed.RealTabHostShadow;
import unnamed.Timer;

/**
 * The security and profile operations against the bank's server stand-in, each started from its
 * row or link: the security information, forgetting the user, the password change, the PIN login,
 * the notification type and the login identities.
 */
@RunWith(HessianSandboxRunner.class)
@Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class})
public class SecurityOperationsTest extends AppStartRunner.WithServer {

    /** The operations change the customer's password, token and settings: each test starts from the seed. */
    @After
    public void restartServer() throws Exception {
        // Stopping before starting gives the next test a fresh server, so a password or PIN
        // changed in one test cannot break the next test's login.
        AppStartRunner.stopServer();
        AppStartRunner.startServer();
    }

    @Test
    public void securityRowShowsTheLoginAndTheLastSessions() throws Exception {
        // start builds ProfileActivity from the link to /profile.
        Activity profile = MoreMenuTest.start(PaymentsJobsTest.link("/profile"), ProfileActivity.class);

        // item8 is the security row, and its click starts the operation form.
        profile.findViewById(R.id.item8).performClick();
        Activity form = MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class);

        List<String> texts = MoreMenuTest.texts(form);
        // The last sessions arrive as one text with lines joined by a newline, so the assertion
        // matches the whole block.
        assertTrue(texts.toString(), texts.contains("demo")
                && texts.contains("12.12.2026 08:30, Android, Pixel 7\n10.12.2026 19:05, Web, Firefox"));
        MoreMenuTest.tap(form, "Закрыть");
        // The close button finishes the form directly, with no result step.
        assertTrue(form.isFinishing());
    }

    @Test
    public void forgetUserButtonEndsTheSession() throws Exception {
        Activity profile = MoreMenuTest.start(PaymentsJobsTest.link("/profile"), ProfileActivity.class);
        // follow starts the /operations/enableTokenLogin link from the profile. A PIN is set first
        // so that the test can show that forgetting the user drops it.
        Activity pin = MoreMenuTest.start(PaymentsJobsTest.follow(profile, "/operations/enableTokenLogin"), AspectExecuteOperationActivity.class);
        // The PIN is typed twice, once as the new PIN and once as its confirmation.
        typePin(pin, "2580");
        typePin(pin, "2580");
        RecipientsListTest.submitAndClose(pin, null);

        // R.id.button on the profile starts the forget-user operation.
        profile.findViewById(R.id.button).performClick();
        Activity form = MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class);
        RecipientsListTest.submitAndClose(form, "Забыть");

        // The profile opened again asks for the settings: the session the server ended ends here too.
        MoreMenuTest.start(new Intent(profile, ProfileActivity.class), ProfileActivity.class);
        // The application holds the user session and the service registry that are checked below.
        AndroidApplication application = (AndroidApplication) profile.getApplication();
        assertFalse(application.getUserSession().isAuthorized());
        // At the next start the PIN opens no session: the device drops its PIN token and the password is asked.
        LoginFlowTest.started();
        Activity guest = LoginFlowTest.launch();
        typePin(guest, "2580");
        assertTrue(LoginFlowTest.started().isEmpty());
        assertTrue(MoreMenuTest.texts(guest).toString(), MoreMenuTest.texts(guest).contains("Пароль"));
        // The credential storage taken from the registry shows that the PIN token is gone from the
        // device.
        assertFalse(application.serviceRegistry.get(AuthCredentialStorage.class).hasPinToken());
    }

    @Test
    public void changedPasswordOpensTheNextLogin() throws Exception {
        Activity form = MoreMenuTest.start(PaymentsJobsTest.link("/operations/changePassword"), AspectExecuteOperationActivity.class);

        // A wrong current password keeps the form open with the error text, so the same form is
        // used for the second try.
        changePassword(form, "wrong", "secret5678");
        assertTrue(MoreMenuTest.texts(form).toString(), MoreMenuTest.texts(form).contains("Неверный текущий пароль"));
        changePassword(form, "demo1234", "secret5678");
        // The button is null because changePassword has already tapped the change button, so only
        // the result step's close is tapped.
        RecipientsListTest.submitAndClose(form, null);

        // endSession makes the next launch ask for the login, and the new password then leads to
        // MainAuthActivity.
        endSession();
        LoginFlowTest.submit(LoginFlowTest.launch(), "demo", "secret5678");
        assertEquals(MainAuthActivity.class.getName(), LoginFlowTest.started().get(0).getComponent().getClassName());
    }

    @Test
    public void enabledPinOpensTheNextLogin() throws Exception {
        Activity form = MoreMenuTest.start(PaymentsJobsTest.link("/operations/enableTokenLogin"), AspectExecuteOperationActivity.class);

        // The new PIN, then the same again.
        typePin(form, "2580");
        typePin(form, "2580");
        RecipientsListTest.submitAndClose(form, null);

        endSession();
        Activity guest = LoginFlowTest.launch();
        // The PIN alone, typed on the login screen, opens the main screen.
        typePin(guest, "2580");
        assertEquals(MainAuthActivity.class.getName(), LoginFlowTest.started().get(0).getComponent().getClassName());
    }

    @Test
    public void chosenNotificationTypeShowsInTheProfile() throws Exception {
        Activity profile = MoreMenuTest.start(PaymentsJobsTest.link("/profile"), ProfileActivity.class);

        // R.id.label starts the notification type operation. Its intent is kept so that it can be
        // passed back as the request in receiveResult below.
        profile.findViewById(R.id.label).performClick();
        Intent operation = LoginFlowTest.started().get(0);
        Activity form = MoreMenuTest.start(operation, AspectExecuteOperationActivity.class);
        RecipientsListTest.choose(form, form.findViewById(R.id.comboButton), ValueListSearchActivity.class, "SMS");
        RecipientsListTest.submitAndClose(form, "Сохранить");
        // The profile gets the form's result by hand, with no data, and this makes it reload its
        // settings.
        shadowOf(profile).receiveResult(operation, shadowOf(form).getResultCode(), null);
        AppStartRunner.settle();

        assertTrue(MoreMenuTest.texts(profile).toString(), MoreMenuTest.texts(profile).contains("SMS"));
    }

    @Test
    public void addedAndRenamedIdentitiesShowInTheList() throws Exception {
        Activity profile = MoreMenuTest.start(PaymentsJobsTest.link("/profile"), ProfileActivity.class);
        // item11 starts the login identities list.
        profile.findViewById(R.id.item11).performClick();
        Activity identities = MoreMenuTest.start(LoginFlowTest.started().get(0), ProfileExtraInfoActivity.class);

        // The add button starts an empty form. Tapping an existing identity starts that identity's
        // form, which renames it.
        identities.findViewById(R.id.add).performClick();
        saveIdentity(MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class), "ivanov.home");
        MoreMenuTest.tap(identities, "ivanov.work");
        saveIdentity(MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class), "ivanov.office");

        // The list is opened again from the profile so that its texts come from a fresh load of
        // the server's data.
        profile.findViewById(R.id.item11).performClick();
        List<String> texts = MoreMenuTest.texts(MoreMenuTest.start(LoginFlowTest.started().get(0), ProfileExtraInfoActivity.class));
        assertTrue(texts.toString(), texts.contains("ivanov.home") && texts.contains("ivanov.office"));
        assertFalse(texts.contains("ivanov.work"));
    }

    @Test
    public void unnamedIdentityIsAskedFor() throws Exception {
        Activity profile = MoreMenuTest.start(PaymentsJobsTest.link("/profile"), ProfileActivity.class);
        profile.findViewById(R.id.item11).performClick();
        Activity identities = MoreMenuTest.start(LoginFlowTest.started().get(0), ProfileExtraInfoActivity.class);
        identities.findViewById(R.id.add).performClick();
        Activity form = MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class);

        // The form is saved with its name left empty.
        MoreMenuTest.tap(form, "Сохранить");
        AppStartRunner.settle();

        List<String> texts = MoreMenuTest.texts(form);
        // The required-field text shows and no result step follows, so the form stays on its step.
        assertTrue(texts.toString(), texts.contains(form.getString(R.string.field_required)) && !texts.contains("Готово"));
    }

    private static void changePassword(Activity form, String oldPassword, String newPassword) throws Exception {
        List<View> fields = new ArrayList<>();
        // A null text collects every edit field: index 0 is the current password and index 1 the
        // new one.
        LoginFlowTest.find(form.getWindow().getDecorView(), fields, null);
        ((EditText) fields.get(0)).setText(oldPassword);
        ((EditText) fields.get(1)).setText(newPassword);
        MoreMenuTest.tap(form, "Сменить пароль");
        AppStartRunner.settle();
    }

    private static void saveIdentity(Activity form, String name) throws Exception {
        List<View> fields = new ArrayList<>();
        // Index 0 is the identity's name field, the one field the tests fill.
        LoginFlowTest.find(form.getWindow().getDecorView(), fields, null);
        ((EditText) fields.get(0)).setText(name);
        RecipientsListTest.submitAndClose(form, "Сохранить");
    }

    /** The session's idle time is up, as in LoginFlowTest.idleTimeoutEndsTheSession: the next start asks for the login. */
    private static void endSession() throws Exception {
        // The TIMEOUT_ACTION broadcast is sent through the application, so it reaches the receiver
        // that an idle timeout would.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Timer.TIMEOUT_ACTION));
        AppStartRunner.settle();
    }

    /** Taps the PIN's digits on the step's keyboard. */
    private static void typePin(Activity screen, String pin) throws Exception {
        // Each digit is tapped by its text on the keyboard, and settle runs once after the last
        // digit.
        for (char digit : pin.toCharArray()) {
            MoreMenuTest.tap(screen, String.valueOf(digit));
        }
        AppStartRunner.settle();
    }
}
