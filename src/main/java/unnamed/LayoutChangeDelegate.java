/*
 * Extends the inherited step map with one more entry and hooks the listener in just before each
 * dispatch, then lets StepMapController do the rest.
 */
package unnamed;

import android.view.View;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;

import java.util.HashMap;

import ru.belnovia.dbo.client.protocol.user.LoginOperation;

/**
 * Step controller of the login screens: the steps of {@link StepMapController} and the login and
 * password step ({@link LoginPasswordFragment}), with the host's layout listener added to each built
 * form view, so the host can follow the form's height.
 */
public final class LayoutChangeDelegate extends StepMapController
{
    public final View.OnLayoutChangeListener listener;

    public LayoutChangeDelegate(View.OnLayoutChangeListener listener)
    {
        // The same listener is added to the form view on every dispatch.
        this.listener = listener;
    }

    @Override
    public HashMap createStepMap()
    {
        HashMap map = super.createStepMap();
        // Added after the inherited map is built, so an entry already under
        // LOGIN_PASSWORD_STEP_HINT would be replaced by LoginPasswordFragment.
        map.put(LoginOperation.LOGIN_PASSWORD_STEP_HINT, new LoginPasswordFragment());
        return map;
    }

    /**
     * The form view exists once the frame dispatches the step, so the listener is added here,
     * before the step is handed on.
     */
    @Override
    public void dispatchOperation(OperationMetaMto operationMeta,
                                  HashMap stepMap, OperationScreenBuilder nav)
    {
        formView.addOnLayoutChangeListener(listener);
        super.dispatchOperation(operationMeta, stepMap, nav);
    }
}
