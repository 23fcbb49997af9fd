/*
 * Adds expression text to the message shared by all restrictions. The empty constructor leaves
 * both null for filling by setters.
 */
package com.welrotec.dbo.client.protocol.operation;

/**
 * The value is valid while the expression, computed over the step's parameters, is true.
 */
public class ExpressionRestrictionMto extends RestrictionMto {

    private String expression;

    public ExpressionRestrictionMto() {
    }

    public ExpressionRestrictionMto(String expression, String message) {
        super(message);
        this.expression = expression;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    @Override
    public String toString() {
        // Reads the message through getMessage because RestrictionMto keeps that field private.
        return "ExpressionRestrictionMto{expression='" + expression + "', message='" + getMessage() + "'}";
    }
}
