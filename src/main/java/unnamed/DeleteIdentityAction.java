/*
 * List item that asks the user to confirm deleting a user identity and then sends the delete
 * request. execute shows a confirmation dialog that names the user. Its click listener sends a
 * DeleteUserIdentityRequest through an injected Messenger, using a listener chain that shows
 * progress and displays errors. When the request succeeds, a profile-update notification event is
 * sent.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.elvonix.messenger.support.AbstractSendListener;
import com.elvonix.messenger.support.CancellableSendListener;
import com.google.common.base.Preconditions;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.broadcast.NotificationEvent;
import ru.belnovia.dbo.client.protocol.user.DeleteUserIdentityRequest;

public final class DeleteIdentityAction extends ListItem {
    public final Context context;
    public final String userId;
    public final String userName;

    public DeleteIdentityAction(Context context, String str, String str2) {
        super(R.layout.item_profile_clean);
        this.context = context;
        this.userId = str;
        this.userName = str2;
    }

    @Override 
    public final void execute() {
        Context context = this.context;
        // The user name fills the placeholder in the profile_delete_identity string. The listener
        // receives only the context and the user id.
        AlertDialogHelper.showConfirm(context, String.format(context.getString(R.string.profile_delete_identity), this.userName), R.string.profile_action_delete, R.string.profile_action_cancel, new ConfirmClickListener(context, this.userId));
    }

    public static final class DeleteSendListener extends AbstractSendListener {

        @Override 
        public final void onSuccess(Object result) {
            Void ignored = (Void) result;
            String action = NotificationConstants.ACTION;
            NotificationConstants.Builder builder = new NotificationConstants.Builder();
            // Only the UPDATE_PROFILE event is added, so receivers of this notification learn of a
            // profile update once the deletion succeeds.
            builder.events.add(NotificationEvent.UPDATE_PROFILE);
            builder.send();
        }
    }

    
    public static final class ConfirmClickListener implements DialogInterface.OnClickListener {
        public final Context context;
        public final String userId;
        @TypedExtraAnnotation
        private Messenger messenger;

        public ConfirmClickListener(Context context, String str) {
            this.context = context;
            this.userId = str;
            // Fills the annotated messenger field. onClick reads that field, so injection must
            // have happened before any click.
            InjectionHelper.injectInstance(this, ConfirmClickListener.class, this);
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int i) {
            Messenger messenger = this.messenger;
            DeleteUserIdentityRequest request = new DeleteUserIdentityRequest(this.userId);
            DeleteSendListener delegate = new DeleteSendListener();
            Preconditions.checkNotNull(delegate, "send listener delegate must be not null!");
            ArrayList list = new ArrayList<>();
            Context context = this.context;
            // The progress and error listeners run alongside the delegate inside a composite, and
            // the composite is wrapped in a cancellable listener.
            list.add(new ProgressDialogListener(context));
            list.add(new ExceptionDisplayingListener(new FileStorage(new ErrorPresenter(context))));
            CancellableSendListener listener = new CancellableSendListener<>(new SendListeners.Composite<>(delegate, list));
            // The proxy exposes the cancellable listener through the SendListener interface, and
            // these method names are passed to its handler.
            String[] methodNames = {"isCancelled", "cancel"};
            messenger.sendWithDefaults(request,
                    (SendListener) Proxy.newProxyInstance(SendListener.class.getClassLoader(), new Class[]{SendListener.class},
                    new ListenerProxy(listener, methodNames)));
        }
    }
}
