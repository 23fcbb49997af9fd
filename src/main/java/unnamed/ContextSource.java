/*
 * Contract for a running operation: it gives the step's meta, parameters and state id, stores
 * local values, evaluates expressions and moves the operation forward or back. Callers read the
 * current step from it, write values, recompute, and then perform an action. Because it extends
 * Serializable, an implementation's fields must be serializable or transient for its state to be
 * saved.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.ActionMetaMto;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMto;

import java.io.Serializable;
import java.util.Set;

/**
 * A running server-side operation as its step screens and the operation frame see it: the current
 * step, local values, computed parameters and the actions that move it on. The operation itself is
 * saved with the frame's state; the frame's process forwards to it.
 */
public interface ContextSource extends Serializable {

    /**
     * Requests the first step.
     */
    void start();

    OperationMetaMto getOperationMeta();

    OperationUi getUi();

    String getOperationId();

    ParameterMto[] getParameters();

    /**
     * Identifier of the current step's state, new for each step pushed.
     */
    String getStateId();

    boolean isCompleted();

    /**
     * True once the operation has completed.
     */
    boolean isSuccessful();

    /**
     * The locked flag is both read and set here, so callers can set it and check it later.
     */
    boolean isLocked();

    void setLocked(boolean locked);

    <T> void putValue(String key, T value);

    <T> T getValue(String key);

    KeyValueStore getStorage();

    void setPreviousStepId(String previousStepId);

    boolean isNotPreviousStep(String currentStepId);

    boolean isStepAccessible(OperationMetaMto operationMeta);

    <T> T evaluateExpression(String expression, Class<T> expectedType, ExpressionScope scope)
            throws EvaluationException;

    Set<ParameterMetaMto> getUsedParameters(ParameterMetaMto parameterMeta);

    /**
     * Unlike getUsedParameters, this may throw the checked EvaluationException, so callers must
     * handle it.
     */
    Set<ParameterMetaMto> resolveUsedParameters(ParameterMetaMto parameterMeta) throws EvaluationException;

    /**
     * Computes the step's parameter properties again after a value changed.
     */
    void recompute();

    /**
     * Sends the action (for a parameter's event, with that parameter) and moves to the step the
     * server answers with.
     */
    void performAction(ParameterMetaMto parameterForAction, ActionMetaMto actionMeta, byte[] signature);

    /**
     * Takes only the action meta, with no parameter and no signature, unlike performAction.
     */
    void executeAction(ActionMetaMto actionMeta);

    /**
     * Returns to the previous step of the history.
     */
    void goBack();

    void onEvaluationError();

    void onVisibilityChanged(boolean visible);
}
