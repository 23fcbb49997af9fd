/*
 * Checks the guest tabs, the fingerprint login and the logout on all devices, reusing
 * LoginFlowTest's launch, submit, signIn and started and MoreMenuTest's start and texts.
 * enableFingerprintAndTimeOut prepares what both fingerprint tests need. It sets up the biometric
 * shadows, turns the login on from the profile and waits for the stored token. It then ends the
 * session with the timeout broadcast and relaunches to the password step, returning the guest
 * screen while the reader's intent waits in the started queue. profile signs in and opens
 * ProfileActivity through OpenScreenAction2.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import ru.belnovia.dbo.client.android.login.AuthCredentialStorage;
import ru.belnovia.dbo.client.android.login.LoginFingerprintReaderActivity;
import ru.belnovia.dbo.client.android.ui.MainActivity;
import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import ru.belnovia.dbo.client.android.ui.operation.AspectExecuteOperationActivity;
import ru.belnovia.dbo.client.android.ui.operation.login.LoginPasswordOperationStep;
import ru.belnovia.dbo.client.android.ui.profile.ProfileActivity;
import ru.belnovia.dbo.client.android.ui.view.toolbar.MainNavigationToolbarView;
import unnamed.HessianSandboxRunner;
import unnamed.IdleTimer;
import unnamed.OpenScreenAction2;
import unnamed.RealTabHostShadow;
import unnamed.Timer;

/**
 * The guest's shell opens each of its tabs. After the login, the profile's row for the biometric
 * login keeps the token under the fingerprint, and the next start signs in by a recognised finger,
 * not by another (SecurityOperationsTest runs the other security operations); a confirmed logout on
 * all devices brings back the guest's screen.
 */
@RunWith(HessianSandboxRunner.class)
@Config(shadows = {RealTabHostShadow.class, RealTabHostShadow.RealTabSpecShadow.class})
public class LoginSecurityTest extends AppStartRunner.WithServer {

    @Test
    public void everyGuestTabOpensItsScreen() throws Exception {
        FragmentActivity guest = (FragmentActivity) LoginFlowTest.launch();

        // Each PublicSection's name is both the tab view's tag and the fragment's tag, as in the
        // authorised shell's test.
        for (AndroidApplication.PublicSection section : AndroidApplication.PublicSection.values()) {
            guest.getWindow().getDecorView().findViewWithTag(section.name()).performClick();
            AppStartRunner.settle();

            Fragment screen = guest.getSupportFragmentManager().findFragmentByTag(section.name());
            assertEquals(MainNavigationToolbarView.TAB_CLASSES.get(section.name()), screen.getClass());
            assertTrue(section.name(), screen.getView().isShown());
        }
    }

    @Test
    public void fingerprintEnabledOnTheBiometricRowSignsTheNextStartIn() throws Exception {
        Activity main = enableFingerprintAndTimeOut();
        // The intent is kept because receiveResult below needs the same intent the reader was
        // started with.
        Intent reading = LoginFlowTest.started().get(0);
        Activity reader = Robolectric.buildActivity(LoginFingerprintReaderActivity.class, reading).setup().get();
        AppStartRunner.settle();

        // The shadow reports a successful reading to the reader's authentication callback.
        finger().authenticationSucceeds();
        AppStartRunner.settle();
        // The reader's result code and data are handed to the guest screen by hand, with the
        // starting intent, so it can continue the login.
        shadowOf(main).receiveResult(reading, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        AppStartRunner.settle();

        // The token released by the finger must open the authorised shell without any password.
        assertEquals(MainAuthActivity.class.getName(), LoginFlowTest.started().get(0).getComponent().getClassName());
    }

    @Test
    public void unrecognisedFingerSignsNothingIn() throws Exception {
        Activity main = enableFingerprintAndTimeOut();
        Activity reader = Robolectric.buildActivity(LoginFingerprintReaderActivity.class, LoginFlowTest.started().get(0)).setup().get();
        AppStartRunner.settle();

        // A failed reading must neither close the reader nor sign anyone in.
        finger().authenticationFails();
        AppStartRunner.settle();

        // The reader stays, asking for the finger again; the password still signs in.
        assertFalse(reader.isFinishing());
        // The password path is still open; submit settles, so the shell's intent is already queued
        // when it is read.
        LoginFlowTest.submit(main, "demo", "demo1234");
        assertEquals(MainAuthActivity.class.getName(), LoginFlowTest.started().get(0).getComponent().getClassName());
    }

    @Test
    public void confirmedLogoutOnAllDevicesReturnsToTheGuestScreen() throws Exception {
        Activity profile = profile();

        // item9 is the logout row, and its confirmation dialog is the latest one shown.
        profile.findViewById(R.id.item9).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStartRunner.settle();

        assertEquals(MainActivity.class.getName(), LoginFlowTest.started().get(0).getComponent().getClassName());
        // The session has ended here too: the idle timer is off and the next start stays on the guest's login.
        Application application = RuntimeEnvironment.getApplication();
        // The application's session must be unauthorised after the logout.
        assertFalse(((AndroidApplication) application).getUserSession().isAuthorized());
        // The idle timer's unique work moves from ENQUEUED to CANCELLED when the session ends.
        assertEquals(WorkInfo.State.CANCELLED,
                WorkManager.getInstance(application).getWorkInfosForUniqueWork(IdleTimer.class.getName()).get().get(0).getState());
        // launch still asserts that the launcher starts MainActivity; the empty list after it
        // shows the guest screen started nothing further on its own.
        LoginFlowTest.launch();
        assertTrue(LoginFlowTest.started().isEmpty());
    }

    /**
     * On a device with one finger enrolled, the profile's biometric row keeps the server's new token
     * under the fingerprint; the session's idle time is then up, and the next start's password step
     * shows the fingerprint button and starts the fingerprint reader (started next). The device is of
     * a model whose reader the app runs on the fingerprint manager (Robolectric's biometric prompt
     * hands back no Cipher).
     */
    private static Activity enableFingerprintAndTimeOut() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The biometric permission and canAuthenticate are set so the app treats the device as
        // able to use biometrics.
        shadowOf(application).grantPermissions(Manifest.permission.USE_BIOMETRIC);
        ((ShadowBiometricManager) Shadow.extract(application.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        finger().setIsHardwareDetected(true);
        // One enrolled fingerprint, together with detected hardware, is what the fingerprint
        // manager needs to report.
        finger().setDefaultFingerprints(1);
        // The model is set before the profile opens, so the app picks its fingerprint manager
        // reader.
        ShadowBuild.setModel("SM-G950F");
        Activity profile = profile();

        // item10 is the biometric row; the operation it starts must confirm that the fingerprint
        // login is on.
        profile.findViewById(R.id.item10).performClick();
        Activity form = MoreMenuTest.start(LoginFlowTest.started().get(0), AspectExecuteOperationActivity.class);
        assertTrue(MoreMenuTest.texts(form).toString(), MoreMenuTest.texts(form).contains("Вход по отпечатку пальца включён"));
        RecipientsListTest.submitAndClose(form, null);
        // The token is sealed in the background, once the key store has made the key pair.
        AuthCredentialStorage credentials = ((AndroidApplication) application).serviceRegistry.get(AuthCredentialStorage.class);
        // Settles up to ten times until the token is stored; if it never is, the assertion below
        // fails.
        for (int round = 0; round < 10 && !credentials.hasFingerprintToken(); round++) {
            AppStartRunner.settle();
        }
        assertTrue(credentials.hasFingerprintToken());

        // The timeout broadcast ends the session, so the next launch shows the guest's password
        // step.
        application.sendBroadcast(new Intent(Timer.TIMEOUT_ACTION));
        AppStartRunner.settle();
        Activity main = LoginFlowTest.launch();
        // passwordStep returns null if no step is found, which makes this line throw instead of
        // failing the assertion.
        assertTrue(passwordStep(main.getWindow().getDecorView()).binding.fingerprintButton.isShown());
        return main;
    }

    private static ShadowFingerprintManager finger() {
        // The shadow is taken from the application's fingerprint service each time, so settings
        // and callbacks act on that service.
        return Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
    }

    /** The MORE menu's profile entry, as ProfileExtraInfoTest opens it. */
    private static Activity profile() throws Exception {
        // signIn has already drained the shell's intent, so started().get(0) below is the screen
        // this action opened.
        new OpenScreenAction2(LoginFlowTest.signIn(), 1).execute();
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, LoginFlowTest.started().get(0)).setup().get();
        AppStartRunner.settle();
        return profile;
    }

    private static LoginPasswordOperationStep passwordStep(View view) {
        // Depth-first search that returns the first LoginPasswordOperationStep in the view tree,
        // or null if there is none.
        if (view instanceof LoginPasswordOperationStep) {
            return (LoginPasswordOperationStep) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            LoginPasswordOperationStep step = passwordStep(((ViewGroup) view).getChildAt(i));
            if (step != null) {
                return step;
            }
        }
        return null;
    }
}
