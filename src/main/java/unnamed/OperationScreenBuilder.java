/*
 * The frame feeds one step's parts through these calls; every one but createView returns the
 * builder, so calls chain. Calls named set replace an earlier value, while addFieldHolder and
 * addAction can be repeated to collect several entries. createView takes no arguments and builds
 * from what the earlier calls stored, so it comes last.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;
import com.welrotec.dbo.client.protocol.operation.OperationMessageMto;
import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

import ru.belnovia.dbo.client.android.ui.operation.ExecuteOperationFrame;

/**
 * Builds the view of one operation step: the frame hands it the step's context, title, messages,
 * fields and actions, then asks for the view.
 */
public interface OperationScreenBuilder {

    OperationScreenBuilder setContext(Context context);

    OperationScreenBuilder setClickListener(ExecuteOperationFrame.ClickListener clickListener);

    OperationScreenBuilder setActionHandlerFactory(ActionHandlerFactory actionHandlerFactory);

    OperationScreenBuilder addFieldHolder(FieldHolder fieldHolder);

    OperationScreenBuilder setStateListener(NotificationService stateListener);

    OperationScreenBuilder setViewConfigurator(FieldBinders viewConfigurator);

    OperationScreenBuilder setParametersInfoHandler(Setting parametersInfoHandler);

    OperationScreenBuilder setOperationCallback(Notifier operationCallback);

    OperationScreenBuilder setContextSource(ContextSource contextSource);

    OperationScreenBuilder setTitle(String code, String title);

    OperationScreenBuilder setSubtitle(String subtitle);

    OperationScreenBuilder setButtons(EventHolder buttons);

    OperationScreenBuilder setMessages(OperationMessageMto[] operationMessages);

    OperationScreenBuilder setItems(ListItemMto[] listItems);

    OperationScreenBuilder addAction(Action action, ActionMetaMto actionMetaMto);

    /**
     * Building can still fail here with an EvaluationException after every setter succeeded, so
     * callers must handle it.
     */
    View createView() throws EvaluationException;
}
