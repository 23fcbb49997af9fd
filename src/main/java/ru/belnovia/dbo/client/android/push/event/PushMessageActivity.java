/*
 * Shows a push message's text on a screen that touches outside it cannot dismiss. The text comes
 * from the injected string content when it is present, otherwise from the injected push message,
 * otherwise it is empty. The action button is wired to a click handler. Navigation mode is on just
 * for the DirectPushMessageActivity subclass.
 */
package ru.belnovia.dbo.client.android.push.event;

import android.os.Bundle;

import ru.belnovia.dbo.client.android.navigation.ConfigurationFragmentActivity;
import ru.belnovia.dbo.client.protocol.push.StringMto;

import unnamed.ClickActionHandler;
import unnamed.Inject;
import unnamed.InjectionHelper;
import unnamed.PushMessage;
import unnamed.PushMessageBinding;
import unnamed.StringUtils;

/**
 * Окно для просмотра сообщения, принятого через push event
 */
public class PushMessageActivity extends ConfigurationFragmentActivity {

    public static final int DEFAULT_STATE = 0;

    @Inject
    private PushMessage message;
    @Inject
    private StringMto content;
    public PushMessageBinding binding;

    @Override
    public boolean isNavigationMode() {
        return this instanceof DirectPushMessageActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PushMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // Injection runs after the binding is set as content and before the message and content
        // fields are read below.
        InjectionHelper.injectInstance(this, PushMessageActivity.class, this);

        binding.actionButton.setOnClickListener(new ClickActionHandler(5, this));

        setFinishOnTouchOutside(false);

        String stringContent = message != null ? message.getText() : "";
        if (content != null) {
            stringContent = content.getValue();
        }

        binding.messageText.setText(stringContent);

        if (StringUtils.isEmpty(stringContent) && stringContent == null) {
            finish();
        }
    }

}
