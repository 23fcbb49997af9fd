/*
 * Signs in, walks from the MORE menu to the profile and then to its extra information, long-taps
 * an identity row, confirms the dialog and checks the list shows its empty state; each screen is
 * built by `open` from the recorded start.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ru.belnovia.dbo.client.android.ui.profile.ProfileActivity;
import ru.belnovia.dbo.client.android.ui.profile.extrainfo.ProfileExtraInfoActivity;
import unnamed.HessianSandboxRunner;
import unnamed.OpenScreenAction2;

/**
 * The profile's extra information against the server stand-in: the user's login identities are
 * listed, and a long tap on one deletes it on the server once the user confirms.
 */
@RunWith(HessianSandboxRunner.class)
public class ProfileExtraInfoTest extends AppStartRunner.WithServer {

    @Test
    public void confirmedLongTapDeletesTheIdentity() throws Exception {
        Activity main = LoginFlowTest.signIn();
        // The MORE menu's profile entry, then the profile's extra information row.
        new OpenScreenAction2(main, 1).execute();
        // Entry 1 of the MORE menu records the profile's start; `open` asserts that target before
        // building it.
        Activity profile = open(LoginFlowTest.started().get(0), ProfileActivity.class);
        profile.findViewById(R.id.item11).performClick();
        Activity extraInfo = open(LoginFlowTest.started().get(0), ProfileExtraInfoActivity.class);
        List<View> rows = new ArrayList<>();
        // The row is found by the identity's text.
        LoginFlowTest.find(extraInfo.getWindow().getDecorView(), rows, "ivanov.work");

        // A long tap only asks for confirmation; nothing is deleted until the positive button is
        // pressed.
        rows.get(0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling lets the deletion reach the server and the list reload.
        AppStartRunner.settle();

        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(extraInfo.getWindow().getDecorView(), texts);
        // The row must be gone, and the empty-list text shown in its place.
        assertTrue(texts.toString(), !texts.contains("ivanov.work") && texts.contains("No login identities yet"));
    }

    private static Activity open(Intent intent, Class<? extends Activity> type) throws Exception {
        // Fails if the Intent targets any screen other than `type`.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        AppStartRunner.settle();
        return screen;
    }
}
