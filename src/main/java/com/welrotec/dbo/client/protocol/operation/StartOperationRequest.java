/*
 * A request that starts an operation by id with initial parameters. The two shorter constructors
 * default parameters to an empty array.
 */
package com.welrotec.dbo.client.protocol.operation;

import java.util.Arrays;

public class StartOperationRequest {

    private String operationId;
    private ParameterMto[] parameters;

    /**
     * Leaves operationId null but sets parameters to an empty array, not null.
     */
    public StartOperationRequest() {
        this(null, new ParameterMto[0]);
    }

    public StartOperationRequest(String operationId) {
        this(operationId, new ParameterMto[0]);
    }

    /**
     * Stores the array as given. Passing null leaves parameters null, which toString prints as
     * null rather than failing.
     */
    public StartOperationRequest(String operationId, ParameterMto[] parameters) {
        this.operationId = operationId;
        this.parameters = parameters;
    }

    public String getOperationId() {
        return operationId;
    }

    public ParameterMto[] getParameters() {
        return parameters;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    public void setParameters(ParameterMto[] parameters) {
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        return "StartOperationRequest{" +
                "operationId='" + operationId + '\'' +
                ", parameters=" + Arrays.toString(parameters) +
                '}';
    }
}
