/*
 * Identifies an action by id, optionally linked to a parameter id, and OperationDataMto carries
 * one of these. Fields can be filled by a constructor or by the setters.
 */
package com.welrotec.dbo.client.protocol.operation;

public class ActionDataMto {
    private String id;
    private String parameterId;

    /**
     * Leaves both fields null so that the setters can fill them afterwards.
     */
    public ActionDataMto() {
    }


    public ActionDataMto(String id) {
        this.id = id;
    }

    public ActionDataMto(String id, String parameterId) {
        this.id = id;
        this.parameterId = parameterId;
    }

    public String getId() {
        return id;
    }

    public String getParameterId() {
        return parameterId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParameterId(String parameterId) {
        this.parameterId = parameterId;
    }

    @Override
    public String toString() {
        return "ActionDataMto{" +
                "id='" + id + '\'' +
                ", parameterId='" + parameterId + '\'' +
                '}';
    }
}
