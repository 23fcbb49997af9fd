/*
 * Mutable holder for one operation entry in a list, adding a description, an icon, the id of the
 * operation it refers to and that operation's parameter array to the inherited named-item fields.
 * Instances are filled through setters after default construction.
 */
package com.welrotec.dbo.client.protocol.operation.item;

import com.welrotec.dbo.client.protocol.operation.ParameterMto;

import java.util.Arrays;

public class OperationItemMto extends NamedItemMto {

    private String description;
    private String icon;
    private String operationId;
    /**
     * Starts as an empty array, so callers can loop over it without a null check until
     * setParameters replaces it; that setter stores null exactly as given.
     */
    private ParameterMto[] parameters = new ParameterMto[0];

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getOperationId() {
        return operationId;
    }

    public ParameterMto[] getParameters() {
        return parameters;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setParameters(ParameterMto[] parameters) {
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        // Arrays.toString renders each parameter through its own toString, and prints null if the
        // array was set to null.
        return "OperationItemMto{" +
                "description='" + description + '\'' +
                ", icon='" + icon + '\'' +
                ", parameters=" + Arrays.toString(parameters) +
                '}';
    }
}
