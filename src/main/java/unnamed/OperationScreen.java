/*
 * Collects the parts of one operation step through chained builder calls, keeping each in a public
 * field for a subclass's createView to read. Setters replace what an earlier call left, while
 * addFieldHolder and addAction append, so repeated calls keep every holder and action in call
 * order. Nothing is checked or copied: arrays and objects are kept exactly as passed. Only
 * setContext may be overridden; every other builder method is final.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;
import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import java.util.ArrayList;

import ru.belnovia.dbo.client.android.ui.operation.ExecuteOperationFrame;

public abstract class OperationScreen implements OperationScreenBuilder {

    public Context context;
    public View.OnClickListener clickListener;
    /**
     * Holds what setParametersInfoHandler passed.
     */
    public Setting firstHandler;
    /**
     * Holds what setOperationCallback passed.
     */
    public Notifier secondHandler;
    public String title;
    public String subtitle;
    public EventHolder buttonSet;
    public OperationMessageMto[] messages;
    /**
     * Starts as an empty array so createView can walk it even if setItems is never called.
     */
    public ListItemMto[] items = new ListItemMto[]{};
    public ContextSource contentTemplate;
    /**
     * Field holders in the order addFieldHolder received them.
     */
    public final ArrayList<FieldHolder> pendingMessages = new ArrayList<>();
    /**
     * Each action is paired with its metadata so the two stay together through createView.
     */
    public final ArrayList<Pair<Action, ActionMetaMto>> pendingActions = new ArrayList<>();

    @Override
    public OperationScreenBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public final OperationScreenBuilder setClickListener(ExecuteOperationFrame.ClickListener clickListener) {
        // The frame's listener fits the View.OnClickListener field, so views can take it directly.
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public final OperationScreenBuilder setActionHandlerFactory(ActionHandlerFactory actionHandlerFactory) {
        return this;
    }

    @Override
    public final OperationScreenBuilder addFieldHolder(FieldHolder fieldHolder) {
        pendingMessages.add(fieldHolder);
        return this;
    }

    @Override
    public final OperationScreenBuilder setStateListener(NotificationService stateListener) {
        return this;
    }

    @Override
    public final OperationScreenBuilder setViewConfigurator(FieldBinders viewConfigurator) {
        return this;
    }

    @Override
    public final OperationScreenBuilder setParametersInfoHandler(Setting parametersInfoHandler) {
        this.firstHandler = parametersInfoHandler;
        return this;
    }

    @Override
    public final OperationScreenBuilder setOperationCallback(Notifier operationCallback) {
        this.secondHandler = operationCallback;
        return this;
    }

    @Override
    public final OperationScreenBuilder setContextSource(ContextSource contextSource) {
        contentTemplate = contextSource;
        return this;
    }

    @Override
    public final OperationScreenBuilder setTitle(String code, String title) {
        this.title = title;
        return this;
    }

    @Override
    public final OperationScreenBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    @Override
    public final OperationScreenBuilder setButtons(EventHolder buttons) {
        buttonSet = buttons;
        return this;
    }

    @Override
    public final OperationScreenBuilder setMessages(OperationMessageMto[] operationMessages) {
        messages = operationMessages;
        return this;
    }

    @Override
    public final OperationScreenBuilder setItems(ListItemMto[] listItems) {
        items = listItems;
        return this;
    }

    @Override
    public final OperationScreenBuilder addAction(Action actionTemplate, ActionMetaMto actionMetaMto) {
        // A new pair per call; the same action added twice appears twice.
        pendingActions.add(new Pair<Action, ActionMetaMto>(actionTemplate, actionMetaMto));
        return this;
    }
}
