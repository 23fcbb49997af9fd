package unnamed;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

public final class OperationParameterField<T> extends TypedClassRef<T> implements ContextAware {
    public String parameterId;
    public OperationMetaMto operationMeta;

    @Override
    public final void setContext(Object context) {
        this.operationMeta = (OperationMetaMto) context;
    }

    @Override
    public final T getValue() {
        GeneralUtils.checkNotNull(this.operationMeta, "Context object was not set!");
        OperationMetaMto operationMetaMto = this.operationMeta;
        String str = this.parameterId;
        ParameterMetaMto parameter = operationMetaMto.findParameter(str);
        GeneralUtils.checkNotNull(parameter, Strings.concat("Parameter meta not found! id: ", str));
        return (T) parameter.getValue();
    }

    @Override
    public final void setValue(Object value) {
        GeneralUtils.checkNotNull(this.operationMeta, "Context object isn't set!");
        OperationMetaMto operationMetaMto = this.operationMeta;
        String str = this.parameterId;
        ParameterMetaMto parameter = operationMetaMto.findParameter(str);
        GeneralUtils.checkNotNull(parameter, Strings.concat("Parameter meta not found! id: ", str));
        parameter.setValue(value);
    }

    public OperationParameterField(Class type) {
        super(type);
    }
}
