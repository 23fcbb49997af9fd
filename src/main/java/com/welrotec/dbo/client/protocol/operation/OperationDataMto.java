/*
 * Carries the state of one operation step: operation, step and execution ids, the parameter
 * values, a signature and an action. findParameter looks up parameters by id, and the other
 * members are plain accessors.
 */
package com.welrotec.dbo.client.protocol.operation;

import java.util.Arrays;

public class OperationDataMto {

    private String operationId;
    private String stepId;
    private String executionId;

    /**
     * Starts empty rather than null, so findParameter returns null before any setParameters call.
     */
    private ParameterMto[] parameters = new ParameterMto[0];

    /**
     * Kept as raw bytes and returned without copying.
     */
    private byte[] signature;

    private ActionDataMto action;

    /**
     * Scans linearly and returns the first parameter whose id equals the argument, or null when
     * none does; for example, with ids a, b, a, findParameter("a") returns the first one.
     */
    public ParameterMto findParameter(String id) {
        for (int i = 0; i < parameters.length; i++) {
            final ParameterMto parameter = parameters[i];
            if (parameter.getId().equals(id)) {
                return parameters[i];
            }
        }
        return null;
    }

    public ActionDataMto getAction() {
        return action;
    }

    public String getExecutionId() {
        return executionId;
    }

    public String getOperationId() {
        return operationId;
    }

    public ParameterMto[] getParameters() {
        return parameters;
    }

    public byte[] getSignature() {
        return signature;
    }

    public String getStepId() {
        return stepId;
    }

    public void setAction(ActionDataMto action) {
        this.action = action;
    }

    public void setExecutionId(String executionId) {
        this.executionId = executionId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * Replaces the array reference, so the caller's array is kept rather than copied.
     */
    public void setParameters(ParameterMto[] parameters) {
        this.parameters = parameters;
    }

    public void setSignature(byte[] signature) {
        this.signature = signature;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    @Override
    public String toString() {
        return "OperationDataMto{" +
                "operationId='" + operationId + '\'' +
                ", stepId='" + stepId + '\'' +
                ", executionId='" + executionId + '\'' +
                ", parameters=" + Arrays.toString(parameters) +
                ", signature=" + signature +
                ", action=" + action +
                '}';
    }
}
