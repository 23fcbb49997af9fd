/*
 * Reads and writes one parameter's value inside an operation's metadata. setContext must supply
 * the OperationMetaMto first, and parameterId selects the parameter through findParameter. If the
 * context is unset or the parameter is missing, get and set both fail with NullPointerException
 * from Preconditions.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

public final class OperationParameterField<T> extends TypedClassRef<T> implements ContextProperty<OperationMetaMto, T> {
    /**
     * Not set here; the caller must assign it before getValue or setValue.
     */
    public String parameterId;
    public OperationMetaMto operationMeta;

    @Override
    public final void setContext(OperationMetaMto context) {
        this.operationMeta = context;
    }

    @Override
    public final T getValue() {
        Preconditions.checkNotNull(this.operationMeta, "Context object was not set!");
        OperationMetaMto operationMetaMto = this.operationMeta;
        String str = this.parameterId;
        ParameterMetaMto parameter = operationMetaMto.findParameter(str);
        Preconditions.checkNotNull(parameter, MessageFormatter2.concat("Parameter meta not found! id: ", str));
        // Unchecked cast, so a stored value of the wrong type fails only where the caller uses it
        // as T.
        return (T) parameter.getValue();
    }

    @Override
    public final void setValue(T value) {
        Preconditions.checkNotNull(this.operationMeta, "Context object isn't set!");
        OperationMetaMto operationMetaMto = this.operationMeta;
        String str = this.parameterId;
        ParameterMetaMto parameter = operationMetaMto.findParameter(str);
        Preconditions.checkNotNull(parameter, MessageFormatter2.concat("Parameter meta not found! id: ", str));
        parameter.setValue(value);
    }

    public OperationParameterField(Class type) {
        super(type);
    }
}
