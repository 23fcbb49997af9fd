/*
 * Validator that only carries a compare operator and a comparison value alongside its constraint
 * message. isValid throws on every call, so the validator cannot check a value by itself.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.CompareOperatorMto;

public final class ParameterCompareValidator extends ValueValidator {

    public final CompareOperatorMto operator;

    public final String value;

    public ParameterCompareValidator(String constraintMessage, CompareOperatorMto operator, String value) {
        super(constraintMessage);
        this.operator = operator;
        this.value = value;
    }

    @Override
    public boolean isValid(Object value) {
        throw new UnsupportedOperationException("ParameterCompareValidator can't match value itself.");
    }
}
