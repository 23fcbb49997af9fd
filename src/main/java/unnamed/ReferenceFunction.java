/*
 * Implements the 'reference' function: given a parameter name and a property name, it finds that
 * parameter in operationMeta and returns FieldPathAccessor.getPathValue for the property on it.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

import com.google.common.base.Preconditions;

import java.util.List;

public final class ReferenceFunction implements ListConverter2 {
    /**
     * Must be set before apply is called.
     */
    public OperationMetaMto operationMeta;

    @Override // unnamed.ListConverter2
    public final Object apply(List list) {
        Preconditions.checkNotNull(list, "Function 'reference' expects two arguments. Got: null");
        Preconditions.checkArgument(list.size() == 2, "Wrong number of arguments. Function 'reference' expects two parameters. Got: %s ", list.size());
        // A null element throws NullPointerException while the message arguments are built, before
        // this check can run.
        Preconditions.checkArgument((list.get(0) instanceof String) && (list.get(1) instanceof String), "Function 'reference' expects string arguments. Got: %s, %s ", list.get(0).getClass(), list.get(1).getClass());
        String parameterName = (String) list.get(0);
        String propertyName = (String) list.get(1);
        ParameterMetaMto parameter = this.operationMeta.findParameter(parameterName);
        // A name unknown to operationMeta throws NullPointerException with this message.
        Preconditions.checkNotNull(parameter, "Can't evaluate function '%s'. Parameter '%s' does not exist!", "reference", parameterName);
        return FieldPathAccessor.getPathValue(propertyName, parameter);
    }
}
