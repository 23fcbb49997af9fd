package unnamed;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;

import java.util.HashMap;

/**
 * Scope in which the expressions of one operation step are computed: 'reference' reads a
 * property of a parameter of that step.
 */
public class ComputeContext implements ExpressionScope {
    public final HashMap<String, ListConverter2> functions = new HashMap<>();
    public final HashMap<String, ListConverter2> variables = new HashMap<>();

    public ComputeContext(OperationMetaMto operationMeta) {
        ReferenceFunction reference = new ReferenceFunction();
        reference.operationMeta = operationMeta;
        functions.put("reference", reference);
    }

    @Override
    public ListConverter2 getFunction(String name) {
        return functions.get(name);
    }

    @Override
    public ListConverter2 getVariable(String name) {
        return variables.get(name);
    }
}
