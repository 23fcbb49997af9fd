/*
 * Provides the frame's step controller. Each createComponent call returns a new StepMapController
 * that sets the header title and then does its usual dispatch. The header is shared by every
 * controller this binder creates.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;

import java.util.HashMap;

import ru.belnovia.dbo.client.android.ui.view.AppScreenHeader;

/**
 * Gives the operation frame a new step controller for each step; the controller also shows the
 * operation's title in the screen header.
 */
public final class HeaderBinder implements DelegateProvider {

    public final AppScreenHeader header;

    public HeaderBinder(AppScreenHeader header) {
        this.header = header;
    }

    @Override
    public ClickDelegate createComponent() {
        return new StepMapController() {
            @Override
            public void dispatchOperation(OperationMetaMto operationMeta, HashMap stepMap, OperationScreenBuilder nav) {
                // The title is set before super runs, so it is already shown when the step is
                // dispatched, and it is set again on every dispatch.
                header.setTitle(operationMeta.getTitle());
                super.dispatchOperation(operationMeta, stepMap, nav);
            }
        };
    }
}
