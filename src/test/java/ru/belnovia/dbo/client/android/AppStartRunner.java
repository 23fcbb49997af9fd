package ru.belnovia.dbo.client.android;

import unnamed.HessianSandboxRunner;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import androidx.core.content.FileProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import stubs.device.KeyStoreStandIn;

/**
 * Starts the app under Robolectric the way the device's launcher does, against the bank's server
 * stand-in, and reports the screen it settles on: its activity, the texts it shows and a
 * screenshot (target/app-start.png). Run by the README's start command; it is not one of the tests.
 */
@RunWith(HessianSandboxRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartRunner {

    /**
     * Granted before the launch, so checks for these permissions pass without a prompt; requests
     * for any others are answered in the loop of start.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS};

    /**
     * Typed Object because its class comes from another class loader; null until startServer
     * succeeds.
     */
    private static Object server;

    /**
     * The last permission request answered; kept across rounds so a request still reported as the
     * latest is not answered twice.
     */
    private static ShadowActivity.PermissionsRequest answered;

    /**
     * The stand-in runs outside Robolectric's sandbox, as the bank's server runs outside the phone:
     * the JVM's own class loader reads it from the test class path, so it keeps its own copies of
     * the message and Hessian classes.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // A device's runtime names its HTTP agent; the JVM under Robolectric doesn't.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Robolectric)");
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        Class<?> type = loader.loadClass("stubs.server.BankServer");
        // Hessian finds its serializers through the context class loader, and the server's threads
        // inherit it from the thread that starts them.
        Thread thread = Thread.currentThread();
        ClassLoader sandbox = thread.getContextClassLoader();
        thread.setContextClassLoader(loader);
        try {
            // Port 0 is passed and the real address is read back through url() below; the data
            // file path is relative to the working directory.
            server = type.getMethod("start", int.class, Path.class).invoke(null, 0, Paths.get("stubs/bank-data.json"));
        } finally {
            // Restored in finally, so the sandbox gets its loader back even when start throws.
            thread.setContextClassLoader(sandbox);
        }
        // Published as a system property before any test runs; stopServer clears it.
        System.setProperty("server-url", (String) type.getMethod("url").invoke(server));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // server is null when startServer failed or never ran, and then there is nothing to stop.
        if (server != null) {
            server.getClass().getMethod("stop").invoke(server);
        }
        System.clearProperty("server-url");
    }

    /** The running stand-in (a stubs.server.BankServer of the JVM's own class loader), for what it received. */
    static Object server() {
        return server;
    }

    /**
     * The test classes that talk to the server stand-in extend this: it runs for the whole class.
     */
    public abstract static class WithServer {
        /**
         * Runs once per subclass, so the server starts before that class's first test and stops
         * after its last.
         */
        @BeforeClass
        public static void startServer() throws Exception {
            AppStartRunner.startServer();
        }

        @AfterClass
        public static void stopServer() throws Exception {
            AppStartRunner.stopServer();
        }

        /**
         * FileProvider keeps the folders it read for its authority in a static cache, while each test
         * gets new folders from Robolectric: a report saved after an earlier test's share would be in
         * none of the cached folders and its share would fail.
         */
        @Before
        public void forgetSharedFolders() throws Exception {
            // sCache is a private static field of FileProvider, reached by reflection; clearing it
            // makes the next share read the new folders.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        }

        @Before
        public void emptyKeyStore() {
            installKeyStore();
        }
    }

    /** The device's key store, which Robolectric lacks: each run's device has its stand-in, empty, under the device's name. */
    static void installKeyStore() {
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new KeyStoreStandIn());
    }

    @Test
    public void start() throws Exception {
        installKeyStore();
        Application application = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApplication = shadowOf(application);
        shadowApplication.grantPermissions(PERMISSIONS);
        // Marks the app as exempt from battery optimizations, so a check for that exemption
        // passes.
        shadowOf((PowerManager) application.getSystemService(PowerManager.class))
                .setIgnoringBatteryOptimizations(application.getPackageName(), true);

        Intent launch = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        // Resolves the launcher entry from the manifest the way a launcher would.
        List<ResolveInfo> launchers = application.getPackageManager().queryIntentActivities(launch, 0);
        if (launchers.isEmpty()) {
            throw new AssertionError("The manifest declares no MAIN/LAUNCHER activity");
        }
        // The launcher entry may be an activity-alias: the activity it opens is its target.
        ActivityInfo info = launchers.get(0).activityInfo;
        // For an alias, targetActivity names the real class, and Class.forName needs that class,
        // not the alias name.
        String launcherName = info.targetActivity != null ? info.targetActivity : info.name;
        launch.setClassName(application, launcherName);

        Activity screen = open(launcherName, launch);
        // Each activity the current one starts is opened in turn, until three rounds of the main
        // looper (with time for answers from the server) pass without a new start.
        for (int quietRounds = 0; quietRounds < 3; ) {
            settle();
            ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
            // Compared by identity, so the same request object, still reported as the latest, is
            // not answered again.
            if (asked != null && asked != answered) {
                // The system's permission dialog: what the app asks for is granted. A screen started
                // meanwhile stays queued for the next round.
                answered = asked;
                // Java fills int arrays with 0, which is PackageManager.PERMISSION_GRANTED, so
                // every permission asked for is reported as granted.
                int[] results = new int[asked.requestedPermissions.length];
                screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
                quietRounds = 0;
                continue;
            }
            Intent next = shadowApplication.getNextStartedActivity();
            // Intents with no component, such as implicit ones to other apps, are not opened and
            // count as quiet.
            if (next != null && next.getComponent() != null) {
                // The previous screen is left as it is; only the newest screen is followed and
                // reported.
                screen = open(next.getComponent().getClassName(), next);
                quietRounds = 0;
            } else {
                quietRounds++;
            }
        }
        report(screen);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(String className, Intent intent) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("The manifest names " + className + ", which is not in the build", e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // setup runs create, start, post-create and resume and makes the window visible, so views
        // are laid out before the next round.
        return controller.setup().get();
    }

    /** Lets the main looper run the work posted to it, giving requests on background threads time to answer. */
    static void settle() throws InterruptedException {
        // Each of the 20 rounds advances the looper's clock 100 ms and sleeps 50 ms of real time:
        // 2 s of posted work and about 1 s for background threads to answer.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private static void report(Activity screen) throws Exception {
        View decor = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }

        // A decor not yet laid out has size 0, and createBitmap rejects 0, so a 1080×1920 bitmap
        // is used instead.
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The native graphics mode set on the class is what makes this draw real pixels.
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and its folder must exist or
        // FileOutputStream throws.
        File file = new File("target/app-start.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    static void collectTexts(View view, List<String> texts) {
        // A view that is not shown, whether hidden itself or through an ancestor, is skipped with
        // its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped, but the texts kept are added untrimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The walk is depth-first in child order, so texts come in view tree order, for
                // example a header's text before its list's.
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
