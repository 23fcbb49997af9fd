/*
 * Opens the authorised shell on its CHAT tab, as an ActivityLauncher2 intent carrying the CHAT
 * section, and checks the chat against the test server. Sent texts must come back in the message
 * list. An attached file plus typed text must reach the server as one message. Four messages sent
 * in turn must show once each, in order. messages reads the texts under R.id.chat.
 * lastReceivedMessage reaches into the server's stored objects by reflection to read what was
 * actually sent.
 */
package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import ru.belnovia.dbo.client.android.ui.messages.chat.InputMessageView;
import unnamed.ActivityLauncher2;
import unnamed.ChatFragment;
import unnamed.HessianSandboxRunner;
import unnamed.SnackbarMessageHandler;

/**
 * The chat with the bank, the authorised shell opened on its CHAT tab: it shows the server's
 * messages, and a text sent from it comes back from the server as a message of the chat; a file
 * attached with the attach button goes to the server under its name, with the typed text as its
 * message's text.
 */
@RunWith(HessianSandboxRunner.class)
public class ChatTest extends AppStartRunner.WithServer {

    @Test
    public void sentTextAndFileComeBackInTheChat() throws Exception {
        LoginFlowTest.signIn();
        // The shell as ChatOpener (the bank's contacts, the chat's notification) opens it: on the CHAT tab.
        Intent chat = new ActivityLauncher2(RuntimeEnvironment.getApplication(), MainAuthActivity.class)
                .put(AndroidApplication.SecuredSection.CHAT).build();
        // The CHAT section passed as the launcher's argument is what makes the shell open on the
        // chat tab.
        Activity shell = Robolectric.buildActivity(MainAuthActivity.class, chat).setup().get();
        AppStartRunner.settle();
        assertTrue(messages(shell).toString(), messages(shell).contains("Здравствуйте! Чем можем помочь?"));
        // The empty view must be hidden once the server's messages have loaded.
        assertFalse(shell.findViewById(R.id.empty).isShown());

        InputMessageView input = shell.findViewById(R.id.input);
        ((EditText) input.views.messageInput).setText("Где мой перевод?");
        // settle after the click lets the send and the returning message list finish before the
        // texts are read.
        input.views.sendButton.performClick();
        AppStartRunner.settle();

        assertTrue(messages(shell).toString(), messages(shell).contains("Где мой перевод?"));

        // The storage permission is granted before the attach click, so the click goes on to start
        // the picker for a result, which the next step expects.
        shadowOf(shell.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        input.views.attachButton.performClick();
        // The system's file picker answers with the file chosen.
        ShadowActivity.IntentForResult pick = shadowOf(shell).getNextStartedActivityForResult();
        File file = new File(shell.getCacheDir(), "receipt-2026-12.pdf");
        // The file is given PDF header bytes so that it is a small, non-empty PDF.
        Files.write(file.toPath(), "%PDF-1.4".getBytes(StandardCharsets.US_ASCII));
        // The picker's answer is delivered as RESULT_OK with the file's Uri as data, to the same
        // intent the attach click started.
        shadowOf(shell).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppStartRunner.settle();
        ((EditText) input.views.messageInput).setText("Чек за декабрь");
        input.views.sendButton.performClick();
        AppStartRunner.settle();

        Object sent = lastReceivedMessage();
        // The stored message's class is reached only by reflection: its getFileReference, getText
        // and the reference's getName are looked up by name.
        Object fileReference = sent.getClass().getMethod("getFileReference").invoke(sent);
        assertEquals("Чек за декабрь", sent.getClass().getMethod("getText").invoke(sent));
        assertEquals("receipt-2026-12.pdf", fileReference.getClass().getMethod("getName").invoke(fileReference));
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void messagesSentOneByOneShowOnceInOrderOnATallScreen() throws Exception {
        LoginFlowTest.signIn();
        Intent chat = new ActivityLauncher2(RuntimeEnvironment.getApplication(), MainAuthActivity.class)
                .put(AndroidApplication.SecuredSection.CHAT).build();
        Activity shell = Robolectric.buildActivity(MainAuthActivity.class, chat).setup().get();
        AppStartRunner.settle();
        List<String> sent = Arrays.asList("Первое сообщение", "Второе сообщение", "Третье сообщение", "Четвёртое сообщение");
        InputMessageView input = shell.findViewById(R.id.input);
        for (String text : sent) {
            ((EditText) input.views.messageInput).setText(text);
            input.views.sendButton.performClick();
            AppStartRunner.settle();
        }
        // Each once, with its own text, read from the top of the screen down: the newest at the bottom.
        List<View> rows = new ArrayList<>();
        for (String text : sent) {
            // findViewsWithText adds its matches to the same list for each text, so a message
            // shown twice adds two rows and makes the lists unequal.
            shell.findViewById(R.id.chat).findViewsWithText((ArrayList<View>) rows, text, View.FIND_VIEWS_WITH_TEXT);
        }
        // The rows are ordered by their on-screen top y coordinate, so the list reads from the top
        // of the screen down.
        rows.sort(Comparator.comparingInt(row -> { int[] at = new int[2]; row.getLocationOnScreen(at); return at[1]; }));
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            texts.add(((TextView) row).getText().toString());
        }
        // Equality with the sent list proves each message shows exactly once, in sending order,
        // with the newest at the bottom.
        assertEquals(sent, texts);
    }

    /** A message that comes while the chat has no view (its screen not shown yet, or gone) is skipped, not a crash. */
    @Test
    public void messageWhileTheChatHasNoViewIsSkipped() {
        // The fragment is never attached, so it has no view. The test passes as long as
        // showMessage returns without throwing.
        new SnackbarMessageHandler(new ChatFragment()).showMessage("Сервер недоступен");
    }

    /** The chat message the server stand-in last stored. */
    private static Object lastReceivedMessage() throws Exception {
        // The server object exposes a public field named data. Inside it, a private list named
        // objects holds the stored objects, read with setAccessible.
        Object data = AppStartRunner.server().getClass().getField("data").get(AppStartRunner.server());
        Field objects = data.getClass().getDeclaredField("objects");
        objects.setAccessible(true);
        List<?> stored = (List<?>) objects.get(data);
        // The last element of the list is taken as the message most recently stored.
        return stored.get(stored.size() - 1);
    }

    /** The texts of the chat's message list. */
    private static List<String> messages(Activity screen) {
        List<String> texts = new ArrayList<>();
        // Only the subtree of R.id.chat is read.
        AppStartRunner.collectTexts(screen.findViewById(R.id.chat), texts);
        return texts;
    }
}
