package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import ru.belnovia.dbo.client.android.ui.LauncherActivity;
import ru.belnovia.dbo.client.android.ui.MainActivity;
import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import unnamed.HessianSandboxRunner;

/**
 * The start path against the bank's server stand-in: the launcher reaches the login operation's
 * password step, the seeded password opens the authorised shell, a wrong one shows the server's
 * message on the step.
 */
@RunWith(HessianSandboxRunner.class)
public class LoginFlowTest {

    private static Object server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        // The stand-in runs outside the sandbox, as the bank's server runs outside the phone.
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        Class<?> type = loader.loadClass("stubs.server.BankServer");
        Thread thread = Thread.currentThread();
        ClassLoader sandbox = thread.getContextClassLoader();
        thread.setContextClassLoader(loader);
        try {
            server = type.getMethod("start", int.class, Path.class).invoke(null, 0, Paths.get("stubs/bank-data.json"));
        } finally {
            thread.setContextClassLoader(sandbox);
        }
        System.setProperty("server-url", (String) type.getMethod("url").invoke(server));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty("server-url");
        server.getClass().getMethod("stop").invoke(server);
    }

    @Test
    public void launchReachesThePasswordStep() throws Exception {
        Activity screen = launch();

        assertEquals(MainActivity.class, screen.getClass());
        List<String> texts = texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Логин") && texts.contains("Пароль") && texts.contains("Войти"));
    }

    @Test
    public void seededPasswordOpensTheAuthorisedShell() throws Exception {
        Activity screen = launch();

        submit(screen, "demo", "demo1234");

        assertEquals(MainAuthActivity.class.getName(), started().get(0).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageOnTheStep() throws Exception {
        Activity screen = launch();

        submit(screen, "demo", "wrong");

        assertTrue(started().isEmpty());
        List<String> texts = texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Неверный логин или пароль") && texts.contains("Пароль"));
    }

    /** Opens the launcher as the device's launcher does, grants what it asks and follows it to the next screen. */
    private static Activity launch() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        shadowOf((PowerManager) application.getSystemService(PowerManager.class))
                .setIgnoringBatteryOptimizations(application.getPackageName(), true);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle();
        ShadowActivity.PermissionsRequest asked;
        while ((asked = shadowOf(launcher).getLastRequestedPermission()) != null && !launcher.isFinishing()) {
            launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            settle();
        }
        Intent next = started().get(0);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        return screen;
    }

    /** The screens started since the last call (the system's permission dialogs aside). */
    private static List<Intent> started() {
        List<Intent> screens = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                screens.add(next);
            }
        }
        return screens;
    }

    /** Types the login and the password into the step's fields and presses its button. */
    private static void submit(Activity screen, String login, String password) throws Exception {
        List<View> fields = new ArrayList<>();
        find(screen.getWindow().getDecorView(), fields, null);
        // The step shows login, phone and password, in the server's order.
        ((EditText) fields.get(0)).setText(login);
        ((EditText) fields.get(2)).setText(password);
        List<View> buttons = new ArrayList<>();
        find(screen.getWindow().getDecorView(), buttons, "Войти");
        buttons.get(0).performClick();
        settle();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** Shown edit fields (text null) or shown views with the given text, in layout order. */
    private static void find(View view, List<View> found, String text) {
        if (!view.isShown()) {
            return;
        }
        if (text == null ? view instanceof EditText : view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), found, text);
            }
        }
    }

    private static List<String> texts(View view) {
        List<View> views = new ArrayList<>();
        collect(view, views);
        List<String> texts = new ArrayList<>();
        for (View each : views) {
            texts.add(((TextView) each).getText().toString());
        }
        return texts;
    }

    private static void collect(View view, List<View> views) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            views.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
