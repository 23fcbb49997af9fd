/*
 * Receives Firebase push messages and token updates. An incoming message is wrapped in
 * FcmCloudMessageHolder and its payload is decoded at once. Both go to the injected push handler
 * together with the base context. A new token is stored through the token provider. If the user
 * session is authorized, the token is also sent through the messenger, and the listener just logs
 * the success.
 */
package ru.belnovia.dbo.client.android.push.firebase;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.elvonix.messenger.support.AbstractSendListener;

import ru.belnovia.dbo.client.android.UserSession;
import ru.belnovia.dbo.client.protocol.push.SendPushTokenRequest;

import unnamed.PushTokenProvider;
import unnamed.InjectionHelper;
import unnamed.Logger2;
import unnamed.LoggerFactory;
import unnamed.Messenger;
import unnamed.PushMessage;
import unnamed.PushMessageHandler;
import com.google.firebase.messaging.RemoteMessage;
import unnamed.TypedExtraAnnotation;

/**
 * Push message landing zone
 */
public class FirebaseMessageListenerService extends FirebaseMessagingService {

    public static final Logger2 LOG = LoggerFactory.getLogger(FirebaseMessagingService.class);

    @TypedExtraAnnotation
    private PushMessageHandler pushMessageExecutor;
    @TypedExtraAnnotation
    private PushTokenProvider cloudMessagingService;
    @TypedExtraAnnotation
    private Messenger messenger;
    @TypedExtraAnnotation
    private UserSession userSession;

    public FirebaseMessageListenerService() {
        // Fields are filled here, in the constructor, before any callback method can read them.
        InjectionHelper.injectInstance(this, getClass(), this);
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Context baseContext = getBaseContext();
        PushMessage message = new FcmCloudMessageHolder(remoteMessage);
        message.getId();
        // getPayload is evaluated before the handler is called, so a malformed payload throws here
        // and the handler is not reached.
        pushMessageExecutor.handlePushMessage(
                baseContext,
                message,
                null,
                message.getPayload()
        );
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void onNewToken(String token) {
        cloudMessagingService.storeToken(token);

        if (userSession.isAuthorized()) {
            // An unauthorized session just stores the token; failures of this send are ignored by
            // the listener.
            messenger.sendWithDefaults(new SendPushTokenRequest(token), new PushTokenListener());
        }
    }

    /**
     * Callback for the token request; apart from logging success, every method is empty.
     */
    public static final class PushTokenListener extends AbstractSendListener<SendPushTokenRequest, Void> {

        /**
         * @inheritDoc
         */
        @Override
        public final void onStart() {
            // No operations required
        }

        /**
         * @inheritDoc
         */
        @Override
        public final void onSuccess(Void result) {
            FirebaseMessageListenerService.LOG.info("Push token successfully delivered");
        }

        /**
         * @inheritDoc
         */
        @Override
        public final void onError(SendPushTokenRequest request, Throwable e) {
            // No operations required
        }

        /**
         * @inheritDoc
         */
        @Override
        public final void onFinish(boolean cancelled) {
            // No operations required
        }

    }

}
