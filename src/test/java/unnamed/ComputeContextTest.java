/*
 * Builds a step meta with a single parameter, amount, valued "150.00", and wraps it in a
 * ComputeContext. Two reference expressions are resolved against it: one for amount's value, and
 * one for a parameter id the meta does not have.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welrotec.dbo.client.protocol.operation.OperationMetaMto;
import com.welrotec.dbo.client.protocol.operation.ParameterMetaMto;

import java.util.Arrays;

import org.junit.Test;

/**
 * A step's expressions read other parameters through reference(parameterId, property).
 */
public class ComputeContextTest {

    /**
     * Builds the tree that reference(parameterId, property) would form: a FunctionCall named
     * reference whose two arguments are Identifier nodes.
     */
    private static Resolver reference(String parameterId, String property) {
        return new FunctionCall<>("reference", Arrays.<Resolver>asList(new Identifier(parameterId), new Identifier(property)));
    }

    @Test
    public void referenceReadsThePropertyOfTheStepParameter() {
        ParameterMetaMto amount = new ParameterMetaMto();
        amount.setId("amount");
        amount.setValue("150.00");
        OperationMetaMto meta = new OperationMetaMto();
        meta.setParameters(new ParameterMetaMto[]{amount});

        ComputeContext scope = new ComputeContext(meta);
        assertEquals("150.00", reference("amount", "value").resolve(scope));

        try {
            reference("missing", "value").resolve(scope);
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().contains("Parameter 'missing' does not exist!"));
        }
    }
}
