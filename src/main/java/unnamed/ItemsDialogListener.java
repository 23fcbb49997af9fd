/*
 * On confirm, sends a DeleteMessageListRequest for the ids through the injected Messenger.
 * DeleteSendListener, a progress dialog listener and an error-displaying listener are joined in a
 * SendListeners.Composite wrapped by a CancellableSendListener. That listener reaches
 * sendWithDefaults behind a dynamic SendListener proxy backed by ListenerProxy, which is given the
 * names isCancelled and cancel.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.elvonix.messenger.support.AbstractSendListener;
import com.elvonix.messenger.support.CancellableSendListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import ru.belnovia.dbo.client.android.broadcast.NotificationEvent;
import ru.belnovia.dbo.client.protocol.message.DeleteMessageListRequest;

/**
 * Confirm listener of the notification delete dialog: deletes the notifications with the given
 * ids and, once the server has deleted them, tells the notification screens to update.
 */
public final class ItemsDialogListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final String[] messageIds;
    @TypedExtraAnnotation
    private Messenger messenger;

    public ItemsDialogListener(Context context, String[] messageIds) {
        this.context = context;
        this.messageIds = messageIds;
        // Fills the annotated messenger field that onClick sends through, so this must run in the
        // constructor before any click.
        InjectionHelper.injectInstance(this, ItemsDialogListener.class, this);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DeleteMessageListRequest request = new DeleteMessageListRequest(this.messageIds);
        DeleteSendListener delegate = new DeleteSendListener();
        ArrayList list = new ArrayList<>();
        list.add(new ProgressDialogListener(context));
        list.add(new ExceptionDisplayingListener(new FileStorage(new ErrorPresenter(context))));
        CancellableSendListener listener = new CancellableSendListener<>(new SendListeners.Composite<>(delegate, list));
        String[] methodNames = {"isCancelled", "cancel"};
        messenger.sendWithDefaults(request,
                (SendListener) Proxy.newProxyInstance(SendListener.class.getClassLoader(), new Class[]{SendListener.class},
                new ListenerProxy(listener, methodNames)));
    }

    public static final class DeleteSendListener extends AbstractSendListener {

        @Override
        public final void onSuccess(Object result) {
            // The result object is not read: any success builds a fresh builder, adds
            // UPDATE_NOTIFICATIONS to its events and sends it.
            NotificationConstants.Builder builder = new NotificationConstants.Builder();
            builder.events.add(NotificationEvent.UPDATE_NOTIFICATIONS);
            builder.send();
        }
    }
}
