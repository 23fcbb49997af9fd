/*
 * Interface that sets up one parameter's input view, given the step's context source, parameter
 * metadata, field holder, setting, action handler factory and event dispatcher.
 */
package unnamed;

import android.content.Context;

import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

/**
 * Configures the input view of one parameter field once the step's form is built (input type,
 * length, editor action, validator).
 */
public interface FieldBinder {

    void bind(Context context, ContextSource contextSource, ParameterMetaMto parameterMetaMto, FieldHolder fieldHolder,
              Setting setting, ActionHandlerFactory actionHandlerFactory, StageEventDispatcher eventDispatcher);
}
