package ru.belnovia.dbo.client.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ru.belnovia.dbo.client.android.ui.MainAuthActivity;
import ru.belnovia.dbo.client.android.ui.messages.chat.InputMessageView;
import unnamed.ActivityLauncher2;
import unnamed.HessianSandboxRunner;

/**
 * The chat with the bank, the authorised shell opened on its CHAT tab: it shows the server's
 * messages, and a text sent from it comes back from the server as a message of the chat.
 */
@RunWith(HessianSandboxRunner.class)
public class ChatTest extends AppStartRunner.WithServer {

    @Test
    public void sentTextComesBackInTheChat() throws Exception {
        LoginFlowTest.signIn();
        // The shell as ChatOpener (the bank's contacts, the chat's notification) opens it: on the CHAT tab.
        Intent chat = new ActivityLauncher2(RuntimeEnvironment.getApplication(), MainAuthActivity.class)
                .put(AndroidApplication.SecuredSection.CHAT).build();
        Activity shell = Robolectric.buildActivity(MainAuthActivity.class, chat).setup().get();
        AppStartRunner.settle();
        assertTrue(messages(shell).toString(), messages(shell).contains("Здравствуйте! Чем можем помочь?"));
        assertFalse(shell.findViewById(R.id.empty).isShown());

        InputMessageView input = shell.findViewById(R.id.input);
        ((EditText) input.views.messageInput).setText("Где мой перевод?");
        input.views.sendButton.performClick();
        AppStartRunner.settle();

        assertTrue(messages(shell).toString(), messages(shell).contains("Где мой перевод?"));
    }

    /** The texts of the chat's message list. */
    private static List<String> messages(Activity screen) {
        List<String> texts = new ArrayList<>();
        AppStartRunner.collectTexts(screen.findViewById(R.id.chat), texts);
        return texts;
    }
}
