/*
 * Each test signs in against the test server, or for the error case only launches the app, and
 * then hosts a CashbackFragment in a bare activity through showTab. It then checks the menu texts,
 * the partner banner adapter, the screens that the help and change rows start, and the error
 * state. showTab must come first in every test, because the fragment's views and binding exist
 * only after its commitNow and settle. Screens started by clicks are read back as intents from
 * LoginFlowTest.started(). Where their content matters, the test builds the target activity itself
 * from that intent.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ru.belnovia.dbo.client.android.ui.cashback.LoyaltyProgramsInfoActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.protocol.loyalty.ChangeLoyaltyProgramSettingsOperation;
import unnamed.ActivityLauncher2;
import unnamed.CashbackFragment;
import unnamed.HessianSandboxRunner;

/**
 * The cashback tab after login shows the customer's loyalty program in its menu: the balance with
 * its unit and the title of the action the program offers; its banners show the partner categories.
 */
@RunWith(HessianSandboxRunner.class)
public class CashbackMenuTest extends AppStartRunner.WithServer {

    @Test
    public void menuShowsTheLoyaltyProgram() throws Exception {
        // The sign-in comes before the tab is attached, so the tab's first load already has an
        // authorised session.
        AppCompatActivity host = showTab(new CashbackFragment(), true);

        List<String> texts = new ArrayList<>();
        // collectTexts walks the whole decor view, so the check holds wherever in the menu the
        // balance and the action title are placed.
        AppStartRunner.collectTexts(host.getWindow().getDecorView(), texts);
        // The whole text list is the failure message, so a failing run prints everything that was
        // found on screen.
        assertTrue(texts.toString(), texts.contains("1520 баллов") && texts.contains("Convert to money"));
    }

    @Test
    public void bannersShowThePartnerCategories() throws Exception {
        CashbackFragment tab = new CashbackFragment();
        showTab(tab, true);

        // The adapter count, not the drawn pages, is checked: two partner categories from the
        // server give two banners.
        assertEquals(2, tab.getBinding().partners.getAdapter().getCount());
    }

    /** An empty partner list after the banners shows its message and the banners stop turning. */
    @Test
    public void emptyPartnersStopTheBanners() throws Exception {
        CashbackFragment tab = new CashbackFragment();
        showTab(tab, true);

        // The partner list is emptied after the first load has filled the banners, which is the
        // case the javadoc describes.
        tab.getBinding().partners.setPartners(Collections.emptyList());
        // Eleven seconds of main-looper time runs any delayed banner work already posted. The
        // message must still be visible afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS);

        assertEquals(View.VISIBLE, tab.getBinding().partners.getBinding().tvBanners.getVisibility());
    }

    /** The help row's action opens the description of the loyalty programs, which the server gives. */
    @Test
    public void helpRowShowsTheProgramsDescription() throws Exception {
        AppCompatActivity host = showTab(new CashbackFragment(), true);
        List<View> more = new ArrayList<>();
        // find fills the list for the text "More", and the first view found is clicked.
        LoginFlowTest.find(host.getWindow().getDecorView(), more, "More");
        more.get(0).performClick();

        Intent info = LoginFlowTest.started().get(0);
        assertEquals(LoyaltyProgramsInfoActivity.class.getName(), info.getComponent().getClassName());
        // The info screen is built from the captured intent, so it gets exactly the extras the tab
        // put in.
        LoyaltyProgramsInfoActivity screen = Robolectric.buildActivity(LoyaltyProgramsInfoActivity.class, info).setup().get();
        // settle after setup lets the description request come back before the HTML text is read.
        AppStartRunner.settle();
        assertTrue(((TextView) screen.binding.htmlText).getText().toString().startsWith("Баллы начисляются"));
    }

    /** The program row's action asks to confirm the change, then starts the server's loyalty program change. */
    @Test
    public void programRowChangesTheProgramOnceConfirmed() throws Exception {
        AppCompatActivity host = showTab(new CashbackFragment(), true);
        List<View> change = new ArrayList<>();
        LoginFlowTest.find(host.getWindow().getDecorView(), change, "Change");

        change.get(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStartRunner.settle();

        Intent operation = LoginFlowTest.started().get(0);
        assertEquals(AspectExecuteOperationActivity.class.getName(), operation.getComponent().getClassName());
        // Argument slot 0 of an ActivityLauncher2 intent carries the operation id that the
        // operation screen runs.
        assertEquals(ChangeLoyaltyProgramSettingsOperation.ID, operation.getStringExtra(ActivityLauncher2.argumentKey(0)));
    }

    /** Before sign-in the server refuses the loyalty program: the tab shows its error view and the reason. */
    @Test
    public void refusedLoadShowsTheError() throws Exception {
        CashbackFragment tab = new CashbackFragment();
        // With signIn false only the launch happens, so the session is not authorised when the tab
        // loads.
        showTab(tab, false);

        assertEquals(View.VISIBLE, tab.getBinding().errorView.getVisibility());
        // The toast carries the server's refusal text verbatim.
        assertEquals("Session is not authorized", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Hosts the fragment the way the app's tab container would: a fresh AppCompatActivity gets a
     * FrameLayout as its whole content view, and the fragment replaces into it. commitNow attaches
     * the fragment synchronously, so its binding is ready when this returns. The final settle lets
     * the fragment's server requests finish first.
     */
    private static AppCompatActivity showTab(CashbackFragment fragment, boolean signIn) throws Exception {
        if (signIn) {
            LoginFlowTest.signIn();
        } else {
            LoginFlowTest.launch();
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout tab = new FrameLayout(host);
        // replace needs the container's id, so the FrameLayout gets a generated one that is unique
        // in this view tree.
        tab.setId(View.generateViewId());
        host.setContentView(tab);
        host.getSupportFragmentManager().beginTransaction().replace(tab.getId(), fragment).commitNow();
        AppStartRunner.settle();
        return host;
    }
}
