/*
 * Routes a push notification to a handler chosen by the runtime class of its payload. The
 * constructor registers handlers for OTP, message, new-chat-message and chat-history-refresh
 * payload classes in a map, passing most of them through InjectionHelper, and keeps a
 * DefaultValueFormatter as the fallback. dispatch takes the push payload's class, or the message
 * payload's class when the push has none, looks it up, and passes the context, both messages and
 * the flag unchanged to the chosen handler.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

import ru.belnovia.dbo.client.protocol.chat.push.NewChatMessageMto;
import ru.belnovia.dbo.client.protocol.chat.push.RefreshChatHistoryMto;
import ru.belnovia.dbo.client.protocol.message.MessageMto;
import ru.belnovia.dbo.client.protocol.push.OtpMto;
import ru.belnovia.dbo.client.protocol.push.PushMessageMto;

public final class PushMessageDispatcher {

    public final DefaultValueFormatter defaultSerializer;
    public final HashMap serializersByType = new HashMap();

    /**
     * Map value holding the handler registered for one payload class.
     */
    public static final class HandlerEntry {
        public final PushHandler handler;
        public HandlerEntry(PushHandler handler) { this.handler = handler; }
    }

    public PushMessageDispatcher() {
        Class<DefaultValueFormatter> clazz = DefaultValueFormatter.class;
        DefaultValueFormatter formatter = new DefaultValueFormatter();
        InjectionHelper.injectInstance(formatter, clazz, formatter);
        defaultSerializer = formatter;

        Class<OtpMto> otpClass = OtpMto.class;
        MessageFormat otpHandler = new MessageFormat();
        serializersByType.put(otpClass, new HandlerEntry(otpHandler));

        Class<PushNotificationHelper> helperClass = PushNotificationHelper.class;
        PushNotificationHelper helper = new PushNotificationHelper();
        InjectionHelper.injectInstance(helper, helperClass, helper);
        serializersByType.put(MessageMto.class, new HandlerEntry(helper));

        Class<ChatNotificationPublisher> publisherClass = ChatNotificationPublisher.class;
        ChatNotificationPublisher publisher = new ChatNotificationPublisher();
        InjectionHelper.injectInstance(publisher, publisherClass, publisher);
        serializersByType.put(NewChatMessageMto.class, new HandlerEntry(publisher));

        Class<RefreshChatHistoryHandler> refreshClass = RefreshChatHistoryHandler.class;
        RefreshChatHistoryHandler refreshHandler = new RefreshChatHistoryHandler();
        InjectionHelper.injectInstance(refreshHandler, refreshClass, refreshHandler);
        serializersByType.put(RefreshChatHistoryMto.class, new HandlerEntry(refreshHandler));
    }

    public final void dispatch(Context context, PushMessageMto push, PushMessage message, boolean boolValue) {
        Class messageClazz = null;
        if (message != null) {
            Object payload = message.getPayload();
            if (payload != null) messageClazz = payload.getClass();
        }

        Class pushClazz = null;
        if (push != null) {
            Object payload = push.getPayload();
            if (payload != null) pushClazz = payload.getClass();
        }

        // the push payload type takes precedence over the message payload type
        Class keyClazz = pushClazz != null ? pushClazz : messageClazz;
        // Lookup is by exact class, so a subclass of a registered payload type, or no payload at
        // all (a null key), falls back to defaultSerializer.
        PushHandler targetSerializer = serializersByType.containsKey(keyClazz) ?
                (((HandlerEntry) serializersByType.get(keyClazz)).handler) :
                defaultSerializer;
        // Example: a push with an OtpMto payload goes to the MessageFormat handler whatever the
        // message carries; with no push payload and a MessageMto message payload,
        // PushNotificationHelper handles it.
        targetSerializer.handle(context, push, message, boolValue);
    }
}
