/*
 * Covers the MORE tab and the screens its rows open after login, built on LoginFlowTest's signIn,
 * started and find. shell signs in and builds MainAuthActivity, moreTab switches it to the MORE
 * section, and open taps a row and builds the screen it starts. tap, start and texts are static so
 * other test classes can reuse them. Each screen is built from the intent the previous step
 * queued, and each step is settled before it is read.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import ru.belnovia.dbo.client.android.theme.Theme;
import ru.belnovia.dbo.client.android.ui.AboutProgramActivity;
import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import ru.belnovia.dbo.client.android.ui.WebViewActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.profile.ChangeThemeActivity;
import ru.belnovia.dbo.client.android.ui.profile.ProfileActivity;
import ru.belnovia.dbo.client.protocol.user.ChangeNotificationTypeOperation;
import ru.belnovia.dbo.client.protocol.user.ChangePasswordOperation;
import unnamed.ActivityLauncher2;
import unnamed.HessianSandboxRunner;
import unnamed.LoginUrlLauncher;
import unnamed.RealTabHostShadow;
import unnamed.ThemeService;

/**
 * The MORE tab after login: its rows open the profile (with the theme and the notification type it
 * changes) and the app's description; the dashboard menu's web bank entry opens the server's
 * one-time login link in the app.
 */
@RunWith(HessianSandboxRunner.class)
@Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class})
public class MoreMenuTest extends AppStartRunner.WithServer {

    @Test
    public void menuListsTheSections() throws Exception {
        List<String> texts = texts(moreTab());

        // These three row titles must all be present in the MORE list.
        assertTrue(texts.toString(), texts.contains("Profile") && texts.contains("Notifications") && texts.contains("Cashback partners"));
    }

    @Test
    public void aboutRowShowsTheVersion() throws Exception {
        FragmentActivity menu = moreTab();
        // The last row, below the screen's edge until the list is scrolled.
        RecyclerView list = menu.getSupportFragmentManager().findFragmentByTag(AndroidApplication.SecuredSection.MORE.name())
                .getView().findViewById(R.id.secondList);
        // The list is scrolled to its last item so that row is laid out; find only sees views that
        // are shown.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppStartRunner.settle();

        // open asserts that the row started AboutProgramActivity before it builds it.
        Activity about = open(menu, "About the app", AboutProgramActivity.class);

        assertTrue(texts(about).toString(), texts(about).contains("Version 1.0"));
    }

    @Test
    public void profileRowShowsTheLogin() throws Exception {
        Activity profile = open(moreTab(), "Profile", ProfileActivity.class);

        // The profile must show the signed-in login that submit typed.
        assertTrue(texts(profile).toString(), texts(profile).contains("demo"));
    }

    @Test
    public void themeRowKeepsTheChosenTheme() throws Exception {
        Activity profile = open(moreTab(), "Profile", ProfileActivity.class);
        // item5 is the theme row, which starts ChangeThemeActivity.
        profile.findViewById(R.id.item5).performClick();
        Activity theme = start(LoginFlowTest.started().get(0), ChangeThemeActivity.class);

        theme.findViewById(R.id.darkThemeContainer).performClick();

        // The choice is read back from the application's ThemeService, so it must have been stored
        // and not only shown.
        assertEquals(Theme.DARK, ((AndroidApplication) theme.getApplication()).serviceRegistry.get(ThemeService.class).current());
    }

    /** Each action row of the profile names what it does; the password row starts the password change. */
    @Test
    public void profileRowsNameTheirActions() throws Exception {
        Activity profile = open(moreTab(), "Profile", ProfileActivity.class);
        // containsAll needs every row title, so a missing row fails with the full list in the
        // message.
        assertTrue(texts(profile).toString(), texts(profile).containsAll(Arrays.asList("Dark", "Light", "Default bank for SBP transfers",
                "Change password", "Security information", "Log out on all devices", "Login identities")));

        tap(profile, "Change password");

        // ActivityLauncher2 puts the operation id under argument key 0, and the password row must
        // start the password change operation.
        assertEquals(ChangePasswordOperation.ID, LoginFlowTest.started().get(0).getStringExtra(ActivityLauncher2.argumentKey(0)));
    }

    @Test
    public void notificationsRowStartsTheNotificationTypeOperation() throws Exception {
        Activity profile = open(moreTab(), "Profile", ProfileActivity.class);

        // The view with id label is the notifications row here; it starts
        // AspectExecuteOperationActivity with the notification type operation.
        profile.findViewById(R.id.label).performClick();

        Intent operation = LoginFlowTest.started().get(0);
        assertEquals(AspectExecuteOperationActivity.class.getName(), operation.getComponent().getClassName());
        assertEquals(ChangeNotificationTypeOperation.ID, operation.getStringExtra(ActivityLauncher2.argumentKey(0)));
    }

    /** The dashboard menu's web bank entry (LoginUrlLauncher) asks the server for a one-time link and opens it. */
    @Test
    public void webBankOpensTheServersOneTimeLink() throws Exception {
        FragmentActivity shell = shell();

        new LoginUrlLauncher(shell).execute();
        // The settle lets the server's answer with the link arrive before the started screen is
        // read.
        AppStartRunner.settle();

        Activity web = start(LoginFlowTest.started().get(0), WebViewActivity.class);
        WebView page = web.findViewById(R.id.webFrame);
        // The page's last loaded URL must hold the one-time login path with a token, and that URL
        // is the failure message.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/ott-login?token="));
    }

    private static FragmentActivity shell() throws Exception {
        Activity main = LoginFlowTest.signIn();
        // The shell's intent is built with ActivityLauncher2, because signIn has already drained
        // the one the login started.
        FragmentActivity shell = Robolectric.buildActivity(MainAuthActivity.class, new ActivityLauncher2(main, MainAuthActivity.class).build()).setup().get();
        AppStartRunner.settle();
        return shell;
    }

    private static FragmentActivity moreTab() throws Exception {
        FragmentActivity shell = shell();
        // The MORE section's name is the tab view's tag.
        shell.getWindow().getDecorView().findViewWithTag(AndroidApplication.SecuredSection.MORE.name()).performClick();
        AppStartRunner.settle();
        return shell;
    }

    /** Taps the menu's row with the title and opens the screen it starts. */
    private static Activity open(Activity menu, String title, Class<? extends Activity> type) throws Exception {
        tap(menu, title);
        // get(0) is the screen the tap started; start asserts its class.
        return start(LoginFlowTest.started().get(0), type);
    }

    /** Clicks the shown view with the text, or the row holding it. */
    static void tap(Activity screen, String text) {
        List<View> found = new ArrayList<>();
        LoginFlowTest.find(screen.getWindow().getDecorView(), found, text);
        // The first match in layout order is used; it throws if no shown view has the text.
        View row = found.get(0);
        // The walk goes up to the nearest ancestor with a click listener, because a row's text
        // view usually has none itself.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Opens the started screen, which must be of the type, and lets it load. */
    static Activity start(Intent intent, Class<? extends Activity> type) throws Exception {
        // The class is asserted before the activity is built, so a wrong target fails with both
        // class names.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        AppStartRunner.settle();
        return screen;
    }

    static List<String> texts(Activity screen) {
        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(screen.getWindow().getDecorView(), texts);
        return texts;
    }
}
