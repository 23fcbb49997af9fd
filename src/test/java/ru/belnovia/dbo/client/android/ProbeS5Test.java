package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;
import ru.belnovia.dbo.client.android.ui.LauncherActivity;
import ru.belnovia.dbo.client.android.ui.MainActivity;
import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import ru.belnovia.dbo.client.android.ui.cashback.partners.CategoryGroupIconsView;
import ru.belnovia.dbo.client.android.ui.cashback.partners.FourCellsGrid;
import ru.belnovia.dbo.client.android.ui.paymentbasket.details.PaymentBasketDetailsActivity;
import unnamed.HessianSandboxRunner;
import unnamed.ContextAction;
import unnamed.ActivityLauncher2;

@RunWith(HessianSandboxRunner.class)
public class ProbeS5Test {
    @BeforeClass
    public static void startServer() throws Exception {
        AppStartRunner.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty("server-url");
        AppStartRunner.stopServer();
    }

    @Test
    public void probe() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity screen = launch();
        submit(screen, "demo", "demo1234");
        Intent auth = started().get(0);
        Activity main = Robolectric.buildActivity(MainAuthActivity.class, auth).setup().get();
        AppStartRunner.settle();
        started();
        new ContextAction(main).execute();
        Intent debts = started().get(0);
        System.out.println("PROBE debts intent " + debts);
        Activity debtsScreen = Robolectric.buildActivity(Class.forName(debts.getComponent().getClassName()).asSubclass(Activity.class), debts).setup().get();
        AppStartRunner.settle();
        System.out.println("PROBE debts texts " + texts(debtsScreen.getWindow().getDecorView()));

        Intent basket = new Intent(main, PaymentBasketDetailsActivity.class).putExtra(ActivityLauncher2.argumentKey(0), "basket-1");
        Activity basketScreen = Robolectric.buildActivity(PaymentBasketDetailsActivity.class, basket).setup().get();
        AppStartRunner.settle();
        System.out.println("PROBE basket texts " + texts(basketScreen.getWindow().getDecorView()));

        CategoryGroupIconsView icons = new CategoryGroupIconsView(main);
        List<ResourceReferenceMto> refs = new ArrayList<>();
        for (int i = 0; i < 6; i++) refs.add(new ResourceReferenceMto());
        icons.setIcons(refs);
        FourCellsGrid grid = icons.getBinding().iconsGrid;
        for (int i = 0; i < 4; i++) {
            ViewGroup cell = grid.getCellViews().get(i);
            System.out.println("PROBE cell " + i + " children " + cell.getChildCount() + " " + (cell.getChildCount() > 0 ? cell.getChildAt(0).getClass().getSimpleName() : ""));
        }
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
        AppStartRunner.settle();
        ShadowActivity.PermissionsRequest asked;
        while ((asked = shadowOf(launcher).getLastRequestedPermission()) != null && !launcher.isFinishing()) {
            launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            AppStartRunner.settle();
        }
        Intent next = started().get(0);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppStartRunner.settle();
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
        AppStartRunner.settle();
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
        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(view, texts);
        return texts;
    }
}
