/*
 * Step controller that supplies the screens for an operation's steps. createStepMap maps step
 * names, taken from StepHint constants or fixed strings, to new screen instances.
 * createInitialState builds a form view builder over the registry's three default action
 * factories. dispatchOperation forwards the metadata, step map and builder to the inherited
 * stageBuilderListener.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;

import java.util.HashMap;

import ru.belnovia.dbo.client.protocol.operation.StepHint;

public class StepMapController extends BaseStepController
{
    public final StateHolder stateHolder = new StateHolder() { };
    public ActionHandlerFactory navigator;

    public OperationScreenBuilder createInitialState()
    {
        return new FormViewBuilder(new ActionFactoryRegistry(ActionFactoryRegistry.DEFAULT_PRIMARY,
                ActionFactoryRegistry.DEFAULT_SECONDARY, ActionFactoryRegistry.DEFAULT_TERTIARY));
    }

    public HashMap createStepMap()
    {
        // Each call builds fresh screen instances, so maps from separate calls share no screen. A
        // second put under an existing name would replace the earlier screen.
        HashMap map = new HashMap();

        // map containing all steps used in processes associated with this controller
        Preconditions.checkNotNull(map, "Map must not be null!");
        map.put(StepHint.unifiedInputStep.name(), new UnifiedInputScreen());

        map.put(StepHint.messageStep.name(), new MessageScreen());
        map.put("loginPinStep", new EnterPinScreen());
        map.put("createPinStep", new CreatePinScreen());
        map.put("ratingMarketStep", new MarketStepFormView());
        map.put(StepHint.pinInputStep.name(), new ChangeCardPinScreen());
        return map;
    }

    public void dispatchOperation(OperationMetaMto operationMeta,
                                  HashMap stepMap, OperationScreenBuilder nav)
    {
        stageBuilderListener.onOperationData(
                operationMeta, stepMap, nav);
    }
}
