/*
 * Compares some x against value with a CompareOperatorMto operator, so that for example LESS means
 * x < value; the message is passed to the RestrictionMto base.
 */
package com.welrotec.dbo.client.protocol.operation;

public class CompareRestrictionMto extends RestrictionMto {

    private CompareOperatorMto operator;

    /**
     * Held as Object so the operand can be of any type; no type check is made here.
     */
    private Object value;

    public CompareRestrictionMto() {
    }

    public CompareRestrictionMto(CompareOperatorMto operator, Object value, String message) {
        super(message);
        this.operator = operator;
        this.value = value;
    }

    public CompareOperatorMto getOperator() {
        return operator;
    }

    public Object getValue() {
        return value;
    }

    public void setOperator(CompareOperatorMto operator) {
        this.operator = operator;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "CompareRestrictionMto{" +
                "message=" + getMessage() +
                "operator=" + operator +
                ", value=" + value +
                '}';
    }
}
