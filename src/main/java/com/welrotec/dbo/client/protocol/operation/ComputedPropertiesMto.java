/*
 * Holds one expression string for each parameter property the client can recompute. Every field
 * starts null and is filled through its setter, which is how an object made by the empty
 * constructor gets its contents.
 */
package com.welrotec.dbo.client.protocol.operation;

import java.io.Serializable;

/**
 * Expressions from which the client computes a parameter's properties out of the values of the
 * step's parameters. A null expression leaves that property as the server sent it.
 */
public class ComputedPropertiesMto implements Serializable {

    private String description;
    /**
     * Each field holds expression text, not the computed result. That is why hidden, readOnly and
     * required are strings here rather than booleans.
     */
    private String hidden;
    private String label;
    private String readOnly;
    private String required;
    /**
     * Holds the expression whose result becomes the parameter's value itself.
     */
    private String value;

    public ComputedPropertiesMto() {
    }

    public String getDescription() {
        return description;
    }

    public String getHidden() {
        return hidden;
    }

    public String getLabel() {
        return label;
    }

    public String getReadOnly() {
        return readOnly;
    }

    public String getRequired() {
        return required;
    }

    public String getValue() {
        return value;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHidden(String hidden) {
        this.hidden = hidden;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
