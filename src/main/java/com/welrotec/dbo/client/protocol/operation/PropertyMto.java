/*
 * A key-value property whose content is either a literal value or an expression string. A non-null
 * expression takes precedence, so isExpression and isValue always give opposite answers.
 */
package com.welrotec.dbo.client.protocol.operation;

public class PropertyMto {

    private String expression;
    private String key;

    private Object value;

    public String getExpression() {
        return expression;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    /**
     * A property with both an expression and a value set counts as an expression. One with neither
     * set counts as a value, and that value is null.
     */
    public boolean isExpression() {
        return expression != null;
    }

    public boolean isValue() {
        return !isExpression();
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "PropertyMto{" +
                "key='" + key + '\'' +
                ", value=" + value +
                ", expression='" + expression + '\'' +
                '}';
    }
}
