/*
 * A message about an operation, with a severity from OperationMessageTypeMto and an optional
 * parameter id that it refers to.
 */
package com.welrotec.dbo.client.protocol.operation;

public class OperationMessageMto {
    private String message;
    private OperationMessageTypeMto type;
    private String parameterId;

    /**
     * Leaves all fields null, type included, until the setters run.
     */
    public OperationMessageMto() {
    }

    /**
     * The shorter constructors default the type to INFO, and this one also leaves parameterId
     * null.
     */
    public OperationMessageMto(String message) {
        this(message, OperationMessageTypeMto.INFO, null);
    }

    /**
     * Builds an INFO message tied to a parameter; for example, new OperationMessageMto("Required",
     * "amount") gives type INFO and parameterId "amount".
     */
    public OperationMessageMto(String message, String parameterId) {
        this(message, OperationMessageTypeMto.INFO, parameterId);
    }

    public OperationMessageMto(String message, OperationMessageTypeMto type, String parameterId) {
        this.message = message;
        this.type = type;
        this.parameterId = parameterId;
    }

    public String getMessage() {
        return message;
    }

    public String getParameterId() {
        return parameterId;
    }

    public OperationMessageTypeMto getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    public void setParameterId(String parameterId) {
        this.parameterId = parameterId;
    }
    public void setType(OperationMessageTypeMto type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "OperationMessageMto{" +
                "message='" + message + '\'' +
                ", type=" + type +
                ", parameterId='" + parameterId + '\'' +
                '}';
    }
}
