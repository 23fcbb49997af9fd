/*
 * A callback for one parameter of an operation, receiving both the operation's meta and that
 * parameter's meta.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

public interface ParameterVisitor {
    void onParameter(OperationMetaMto operationMetaMto, ParameterMetaMto parameterMetaMto);
}
