/*
 * Keeps the message shared by every restriction kind. Being abstract, it is used only through
 * subclasses, which pass the message up through the second constructor.
 */
package com.welrotec.dbo.client.protocol.operation;

import java.io.Serializable;

/**
 * Base of the restrictions put on a parameter's value; message is shown when the value breaks it.
 */
public abstract class RestrictionMto implements Serializable {

    private String message;

    public RestrictionMto() {
    }

    public RestrictionMto(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
