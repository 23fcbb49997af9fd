/*
 * Builds an evaluation scope with one function registered under reference.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;

/**
 * Scope in which the expressions of one operation step are computed: 'reference' reads a
 * property of a parameter of that step.
 */
public class ComputeContext extends EvaluatorConfig {

    public ComputeContext(OperationMetaMto operationMeta) {
        // The reference function gets the operation meta passed to the constructor, so each
        // context reads the parameters of its own step.
        ReferenceFunction reference = new ReferenceFunction();
        reference.operationMeta = operationMeta;
        functions.put("reference", reference);
    }
}
