/*
 * A swipe row action that first asks for confirmation. On the dialog's click it sends a
 * DeleteDebtRequest for the debt's id. The listener chain shows a progress dialog and any error.
 * On success, DeleteSendListener broadcasts UPDATE_DEBTS. messenger is filled by injection in the
 * constructor, which has to happen before onClick can send anything.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.elvonix.messenger.support.AbstractSendListener;
import com.elvonix.messenger.support.CancellableSendListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import ru.belnovia.dbo.client.android.R;
import ru.belnovia.dbo.client.android.broadcast.NotificationEvent;
import ru.belnovia.dbo.client.protocol.debt.DebtMto;
import ru.belnovia.dbo.client.protocol.debt.DeleteDebtRequest;

/**
 * Row action of a debt that deletes it once confirmed; the debts screens then update.
 */
public final class DeleteDebtAction extends ListItem implements DialogInterface.OnClickListener {
    public final Context context;
    public final DebtMto debt;
    @TypedExtraAnnotation
    private Messenger messenger;

    public DeleteDebtAction(Context context, DebtMto debt) {
        super(R.layout.swipe_action_delete);
        this.context = context;
        this.debt = debt;
        // messenger has no other assignment, so this injection must run before any click reaches
        // onClick.
        InjectionHelper.injectInstance(this, DeleteDebtAction.class, this);
    }

    @Override
    public final void execute() {
        // This action is the confirm button's listener, so onClick runs only after the user
        // confirms. The message includes the debt's name.
        AlertDialogHelper.showConfirm(context, context.getString(R.string.debts_delete_confirm, debt.getName()),
                R.string.basket_action_delete, R.string.profile_action_cancel, this);
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList list = new ArrayList<>();
        list.add(new ProgressDialogListener(context));
        list.add(new ExceptionDisplayingListener(new FileStorage(new ErrorPresenter(context))));
        // Composite runs DeleteSendListener alongside the progress and error listeners.
        // CancellableSendListener wraps the whole chain so that it can be cancelled.
        CancellableSendListener listener = new CancellableSendListener<>(new SendListeners.Composite<>(new DeleteSendListener(), list));
        // The answer comes to the listeners on the main looper.
        messenger.sendWithDefaults(new DeleteDebtRequest(debt.getId()),
                (SendListener) Proxy.newProxyInstance(SendListener.class.getClassLoader(), new Class[]{SendListener.class},
                new ListenerProxy(listener, "isCancelled", "cancel")));
    }

    public static final class DeleteSendListener extends AbstractSendListener {

        @Override
        public final void onSuccess(Object result) {
            // The builder collects events, and send broadcasts them. UPDATE_DEBTS reaches the
            // screens that listen for it.
            NotificationConstants.Builder builder = new NotificationConstants.Builder();
            builder.events.add(NotificationEvent.UPDATE_DEBTS);
            builder.send();
        }
    }
}
