/*
 * Pairs a parameter id with a value of any type. equals, hashCode and toString all use both
 * fields.
 */
package com.welrotec.dbo.client.protocol.operation;

import java.io.Serializable;

/**
 * The value of one operation parameter, sent to the server under the parameter's id.
 */
public class ParameterMto implements Serializable {

    private String id;
    private Object value;

    public ParameterMto() {
    }

    public ParameterMto(String id, Object value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public Object getValue() {
        return value;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ParameterMto that = (ParameterMto) o;

        // Both fields are compared null-safely, and values use their own equals. An Integer 1 and
        // a Long 1 therefore make two unequal parameters.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: the id hash times 31, plus the value hash, with a null field
        // counting as 0. So a parameter with a null id and a null value hashes to 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ParameterMto{" +
                "id='" + id + '\'' +
                ", value=" + value +
                '}';
    }
}
