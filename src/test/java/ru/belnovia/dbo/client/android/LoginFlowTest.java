/*
 * Drives the app's start and login screens under Robolectric against the server that
 * AppStartRunner.WithServer runs, and asserts on the intents started, the views shown and the
 * dialogs opened. The static helpers are also used by LoginSecurityTest and MoreMenuTest. launch
 * walks LauncherActivity through its permission requests to MainActivity, submit fills the
 * password step and presses its button, and signIn chains the two. started drains the
 * application's queue of started activities, so each call sees only what was started since the
 * previous one. Every interaction is followed by AppStartRunner.settle before anything is read
 * back.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ru.belnovia.dbo.client.android.ui.LauncherActivity;
import ru.belnovia.dbo.client.android.ui.MainActivity;
import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import ru.belnovia.dbo.client.android.ui.view.toolbar.MainAuthNavigationToolbarView;
import unnamed.HessianSandboxRunner;
import unnamed.RealTabHostShadow;
import unnamed.ServiceUnavailableDialog;
import unnamed.UpdateRequiredDialog;
import unnamed.IdleTimer;
import unnamed.LoginFragment;
import unnamed.Timer;

/**
 * The start path against the bank's server stand-in: the launcher reaches the login operation's
 * password step, the seeded password opens the authorised shell, a wrong one shows the server's
 * message on the step, an empty one is asked for, and each of the shell's tabs opens its screen; a
 * server of another protocol version asks for an update, and each expired session is told.
 */
@RunWith(HessianSandboxRunner.class)
@Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class})
public class LoginFlowTest extends AppStartRunner.WithServer {

    /** The stand-in runs as for the start command (AppStartRunner), outside the sandbox. */
    @Test
    public void launchReachesThePasswordStep() throws Exception {
        // launch has already asserted that the launcher started MainActivity; the assertion below
        // checks the class of the activity it built from that intent.
        Activity screen = launch();

        assertEquals(MainActivity.class, screen.getClass());
        List<String> texts = texts(screen.getWindow().getDecorView());
        // The password step must show the login label, the password label and the sign-in button
        // together; the whole text list becomes the failure message so a miss shows what was on
        // screen.
        assertTrue(texts.toString(), texts.contains("Логин") && texts.contains("Пароль") && texts.contains("Войти"));
    }

    @Test
    public void seededPasswordOpensTheAuthorisedShell() throws Exception {
        Activity screen = launch();

        // submit puts the login in the first shown field and the password in the third.
        submit(screen, "demo", "demo1234");

        // get(0) throws if the login started nothing, so a refused password fails here before the
        // class is compared.
        Intent shell = started().get(0);
        assertEquals(MainAuthActivity.class.getName(), shell.getComponent().getClassName());
        // The shell opens on the dashboard tab, which builds a widget for each of the seven visible
        // widgets of the seeded "My office" settings.
        Activity dashboard = Robolectric.buildActivity(MainAuthActivity.class, shell).setup().get();
        // The settle must come before the count, because the dashboard's widgets are only there
        // after it.
        AppStartRunner.settle();
        assertEquals(7, ((ViewGroup) dashboard.findViewById(R.id.widgets)).getChildCount());
    }

    @Test
    public void everyTabOpensItsScreen() throws Exception {
        // This test only needs the shell, so the guest screen that launch returns is not kept.
        submit(launch(), "demo", "demo1234");
        FragmentActivity shell = Robolectric.buildActivity(MainAuthActivity.class, started().get(0)).setup().get();
        AppStartRunner.settle();

        // Each SecuredSection's name is the tag of its tab view and of the fragment that tab adds,
        // so one string finds both the button and the screen.
        for (AndroidApplication.SecuredSection section : AndroidApplication.SecuredSection.values()) {
            String tab = section.name();
            shell.getWindow().getDecorView().findViewWithTag(tab).performClick();
            // The fragment transaction has to complete before findFragmentByTag can see the new
            // screen.
            AppStartRunner.settle();

            Fragment screen = shell.getSupportFragmentManager().findFragmentByTag(tab);
            // TAB_CLASSES maps the same name to the expected fragment class; a section missing
            // from that map makes the expected value null and the assertion fails.
            assertEquals(MainAuthNavigationToolbarView.TAB_CLASSES.get(tab), screen.getClass());
            // isShown is false if the view or any ancestor is hidden, so a fragment that is
            // attached but not on screen fails here.
            assertTrue(tab, screen.getView().isShown());
        }
    }

    @Test
    public void wrongPasswordShowsTheServersMessageOnTheStep() throws Exception {
        Activity screen = launch();

        submit(screen, "demo", "wrong");

        // An empty list means the refused login started no activity, so MainAuthActivity never
        // opened.
        assertTrue(started().isEmpty());
        List<String> texts = texts(screen.getWindow().getDecorView());
        // The server's error text and the password label must appear together, which shows the
        // message sits on the same step and did not replace it.
        assertTrue(texts.toString(), texts.contains("Неверный логин или пароль") && texts.contains("Пароль"));
    }

    @Test
    public void restoredPasswordOpensTheAuthorisedShell() throws Exception {
        Activity screen = launch();

        // The login operation's own steps: the customer's phone and a new password, then the SMS code.
        MoreMenuTest.tap(screen, "Забыли пароль?");
        // The recovery step's fields exist only after this settle, so it has to come before they
        // are collected.
        AppStartRunner.settle();
        List<View> fields = new ArrayList<>();
        // With a null text, find collects the shown EditText views in layout order: index 0 takes
        // the phone and index 1 the new password.
        find(screen.getWindow().getDecorView(), fields, null);
        ((EditText) fields.get(0)).setText("+79001234567");
        ((EditText) fields.get(1)).setText("secret5678");
        MoreMenuTest.tap(screen, "Получить код");
        AppStartRunner.settle();
        // The list is cleared before it is filled again; otherwise the old step's fields would
        // stay at the front and index 0 would still be the phone field.
        fields.clear();
        find(screen.getWindow().getDecorView(), fields, null);
        ((EditText) fields.get(0)).setText("246810");
        MoreMenuTest.tap(screen, "Подтвердить");
        AppStartRunner.settle();

        // The SMS code step is the last one, so confirming it must start the authorised shell.
        assertEquals(MainAuthActivity.class.getName(), started().get(0).getComponent().getClassName());
    }

    @Test
    public void idleTimeoutEndsTheSession() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        submit(launch(), "demo", "demo1234");
        // The session object is kept so that, after the broadcast, the same instance can be
        // checked as unauthorised.
        UserSession session = ((AndroidApplication) application).getUserSession();
        assertTrue(session.isAuthorized());
        // The idle timer runs as unique work named after IdleTimer's class, and its single entry
        // must be ENQUEUED once the login succeeds.
        assertEquals(WorkInfo.State.ENQUEUED,
                WorkManager.getInstance(application).getWorkInfosForUniqueWork(IdleTimer.class.getName()).get().get(0).getState());

        // What the idle job's worker sends when the session's time is up.
        application.sendBroadcast(new Intent(Timer.TIMEOUT_ACTION));
        // Without this settle, the broadcast's receiver would not have run when the session is
        // checked.
        AppStartRunner.settle();

        // The session is the same object as above, so this checks that the timeout changed its
        // state rather than replaced it.
        assertFalse(session.isAuthorized());
    }

    @Test
    public void emptyPasswordIsAskedForOnTheStep() throws Exception {
        Activity screen = launch();

        // With an empty password, the step must not call the server at all.
        submit(screen, "demo", "");

        assertTrue(started().isEmpty());
        List<String> texts = texts(screen.getWindow().getDecorView());
        // The required-field message is resolved through the screen's resources, so the expected
        // text always matches the string the step itself uses.
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.field_required)));
    }

    /** The server answering in another protocol version asks for the app's update, once for all the requests. */
    @Test
    public void otherProtocolVersionAsksForAnUpdate() throws Exception {
        Activity screen = launch();
        // The server is reached as a plain Object, and its public protocolVersion field is set
        // through reflection to a version other than the app's.
        Object server = AppStartRunner.server();
        server.getClass().getField("protocolVersion").set(server, "0.0");
        // The finally block puts the field back to null even when a submit throws, so later tests
        // do not meet a server on the other version.
        try {
            submit(screen, "demo", "demo1234");
            // A second submit is made so the test can check that the update dialog is not shown
            // again for a second request.
            submit(screen, "demo", "demo1234");
        } finally {
            server.getClass().getField("protocolVersion").set(server, null);
        }

        assertTrue(started().isEmpty());
        List<Dialog> dialogs = shown(UpdateRequiredDialog.class);
        // Exactly one UpdateRequiredDialog must be shown across both submissions.
        assertEquals(1, dialogs.size());
        assertTrue(texts(dialogs.get(0).getWindow().getDecorView()).contains(screen.getString(R.string.update_required_message)));
    }

    /** A login start that fails after the login screen's view is gone, its activity alive, is dropped without a crash. */
    @Test
    public void failedStartAfterTheViewIsGoneIsDropped() throws Exception {
        FragmentActivity screen = (FragmentActivity) launch();
        // If several LoginFragment instances are present, the last one in the manager's list is
        // kept; if none is found, the call below throws.
        LoginFragment login = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                login = (LoginFragment) fragment;
            }
        }
        Object server = AppStartRunner.server();
        server.getClass().getField("protocolVersion").set(server, "0.0");
        try {
            // The operation is started and the fragment detached before any settle, so the
            // server's failing answer only arrives after the fragment's view is gone, while the
            // activity is still alive.
            login.startLoginOperation();
            // commitNow applies the detach synchronously, so the view is already destroyed when
            // settle delivers the answer.
            screen.getSupportFragmentManager().beginTransaction().detach(login).commitNow();
            AppStartRunner.settle();
        } finally {
            server.getClass().getField("protocolVersion").set(server, null);
        }

        // The activity must not be finishing, which shows that the late failure did not close it.
        assertFalse(screen.isFinishing());
    }

    /** Each session that times out in a run tells so on the guest's main screen, the second as the first. */
    @Test
    public void everyExpiredSessionShowsTheDialog() throws Exception {
        // Shown dialogs build up across rounds in ShadowDialog.getShownDialogs, so round 1 expects
        // one ServiceUnavailableDialog and round 2 expects two.
        for (int session = 1; session <= 2; session++) {
            submit(launch(), "demo", "demo1234");
            // The shell is opened so that the timeout reaches an authorised screen, as in a real
            // session.
            Robolectric.buildActivity(MainAuthActivity.class, started().get(0)).setup();
            AppStartRunner.settle();
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Timer.TIMEOUT_ACTION));
            AppStartRunner.settle();
            // The first intent started after the timeout must be MainActivity, and opening it
            // shows the dialog.
            MoreMenuTest.start(started().get(0), MainActivity.class);

            // The OK click at the end of each round dismisses its dialog, so the second round's
            // count can only grow through a new dialog.
            List<Dialog> dialogs = shown(ServiceUnavailableDialog.class);
            assertEquals(session, dialogs.size());
            ((AlertDialog) dialogs.get(session - 1)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** On a first start the battery prompt's button opens the system settings; back from them, the launcher goes on. */
    @Test
    public void launcherGoesOnBackFromTheBatterySettings() throws Exception {
        // Unlike launch, batteryPrompt leaves the app under battery optimisation, so the launcher
        // stops at the battery prompt.
        ActivityController<LauncherActivity> launcher = batteryPrompt();

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStartRunner.settle();
        // This lifecycle sequence plays the return from the system settings screen, which is when
        // the launcher must go on.
        launcher.pause().stop().restart().start().resume();
        AppStartRunner.settle();

        assertEquals(MainActivity.class.getName(), started().get(0).getComponent().getClassName());
    }

    /** Without a battery settings screen on the device, the prompt's button goes on at once. */
    @Test
    public void launcherGoesOnWithoutBatterySettings() throws Exception {
        batteryPrompt();
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so the settings screen cannot open and the prompt's button
        // must go on anyway.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStartRunner.settle();

        assertEquals(MainActivity.class.getName(), started().get(0).getComponent().getClassName());
    }

    /** Opens the launcher on a first start with every permission granted, up to its battery prompt. */
    static ActivityController<LauncherActivity> batteryPrompt() throws Exception {
        // These are the same permissions launch grants, but no battery optimisation exemption is
        // set here, so the prompt appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        AppStartRunner.settle();
        // Only the last request is answered, and only once, unlike the loop in launch.
        ShadowActivity.PermissionsRequest asked = shadowOf(launcher.get()).getLastRequestedPermission();
        if (asked != null) {
            // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
            // requested permission is reported as granted.
            launcher.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            AppStartRunner.settle();
        }
        return launcher;
    }

    /** Opens the launcher as the device's launcher does, grants what it asks and follows it to the next screen. */
    static Activity launch() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        // Marking the package as exempt from battery optimisation lets launch get past the prompt
        // that batteryPrompt stops at.
        shadowOf((PowerManager) application.getSystemService(PowerManager.class))
                .setIgnoringBatteryOptimizations(application.getPackageName(), true);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        AppStartRunner.settle();
        ShadowActivity.PermissionsRequest asked;
        // Each pending request is answered as granted until there are no more or the launcher is
        // finishing.
        while ((asked = shadowOf(launcher).getLastRequestedPermission()) != null && !launcher.isFinishing()) {
            launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            AppStartRunner.settle();
        }
        // get(0) is the first screen the launcher started; any other queued starts are dropped
        // with the list.
        Intent next = started().get(0);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppStartRunner.settle();
        return screen;
    }

    /** The login step with the seeded password; the guest screen stays as the starting context. */
    static Activity signIn() throws Exception {
        Activity screen = launch();
        submit(screen, "demo", "demo1234");
        // The shell's intent is drained here, so a caller's next started() holds only what the
        // caller itself starts.
        started();
        return screen;
    }

    /** The screens started since the last call (the system's permission dialogs aside). */
    static List<Intent> started() {
        List<Intent> screens = new ArrayList<>();
        Intent next;
        // getNextStartedActivity takes intents off the queue one at a time until it returns null.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents with no component, such as the system's permission dialogs, are skipped.
            if (next.getComponent() != null) {
                screens.add(next);
            }
        }
        return screens;
    }

    /** Types the login and the password into the step's fields and presses its button. */
    static void submit(Activity screen, String login, String password) throws Exception {
        List<View> fields = new ArrayList<>();
        // Only shown EditText views are collected, in layout order, so hidden fields do not shift
        // the indexes.
        find(screen.getWindow().getDecorView(), fields, null);
        // The step shows login, phone and password, in the server's order.
        ((EditText) fields.get(0)).setText(login);
        ((EditText) fields.get(2)).setText(password);
        List<View> buttons = new ArrayList<>();
        // The button is found by its exact label, and the first match is the one pressed.
        find(screen.getWindow().getDecorView(), buttons, "Войти");
        buttons.get(0).performClick();
        AppStartRunner.settle();
    }

    /** Shown edit fields (text null) or shown views with the given text, in layout order. */
    static void find(View view, List<View> found, String text) {
        // A view that is not shown hides its whole subtree, so the recursion stops there.
        if (!view.isShown()) {
            return;
        }
        // A null text collects EditText views only; a given text matches any TextView, buttons
        // included, whose whole text is exactly equal.
        if (text == null ? view instanceof EditText : view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        // Depth-first recursion in child order, parent before children, gives the layout order the
        // callers index into.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), found, text);
            }
        }
    }

    /** The dialogs of the type shown so far, in their order. */
    private static List<Dialog> shown(Class<? extends Dialog> type) {
        List<Dialog> dialogs = new ArrayList<>();
        // getShownDialogs lists every dialog shown so far, including ones already dismissed, which
        // lets the tests count them across rounds.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                dialogs.add(dialog);
            }
        }
        return dialogs;
    }

    // Delegates to AppStartRunner.collectTexts on the given root view.
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(view, texts);
        return texts;
    }
}
