/*
 * Holds the collaborators of a step's stage builder as public fields and declares the three steps
 * a subclass supplies: a map of new form builders keyed by hint, a default form builder, and the
 * hand-off of the built fields. None of the fields is set here. They are filled from outside and
 * read by subclasses, so each may be null until then.
 */
package unnamed;

import android.view.View;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;

import java.util.HashMap;

/**
 * Stage builder that builds a step's form with the form builder registered for the step's hint
 * (createStepMap), or the default one (createInitialState), and then hands the built fields on
 * (dispatchOperation).
 */
public abstract class BaseStepController extends AbstractStageBuilder {

    public ActionHandlerFactory actionFactory;

    public NotificationService notificationService;

    public StageEventDispatcher eventDispatcher;

    public View.OnClickListener clickListener;

    public FrameLifecycle lifecycle;

    public View formView;

    public FieldBinders fieldBinders;

    /**
     * New form builders keyed by step hint; a builder holds one step's state, so each step gets
     * new ones.
     */
    public abstract HashMap createStepMap();

    public abstract OperationScreenBuilder createInitialState();

    public abstract void dispatchOperation(OperationMetaMto operationMeta, HashMap parameterFields, OperationScreenBuilder form);
}
