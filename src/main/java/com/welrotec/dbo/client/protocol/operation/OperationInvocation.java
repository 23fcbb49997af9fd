/*
 * Describes a request to start an operation: an operation id and an ordered parameter list, built
 * directly or through Builder. request() turns it into a StartOperationRequest, and the stored
 * list is read-only through this class.
 */
package com.welrotec.dbo.client.protocol.operation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OperationInvocation {

    public static class Builder {
        private String operationId;
        private List<ParameterMto> parameters = new ArrayList<>();

        public Builder(String operationId) {
            this.operationId = operationId;
        }

        public OperationInvocation build() {
            return new OperationInvocation(this);
        }

        /**
         * Appends in call order, duplicates included, and returns the builder for chaining, as in
         * builder("op").parameter("a", 1).parameter("b", 2).build().
         */
        public Builder parameter(ParameterMto parameter) {
            parameters.add(parameter);
            return this;
        }

        public Builder parameter(String id, Object value) {
            return parameter(new ParameterMto(id, value));
        }
    }

    public static Builder builder(String operationId) {
        return new Builder(operationId);
    }

    private final String operationId;
    private final List<ParameterMto> parameters;

    public OperationInvocation(String operationId) {
        this(operationId, Collections.emptyList());
    }

    public OperationInvocation(String operationId, List<ParameterMto> parameters) {
        this.operationId = operationId;
        // Wraps the given list rather than copying it, so later changes to that list, such as
        // further Builder calls, appear in this invocation.
        this.parameters = Collections.unmodifiableList(parameters);
    }

    private OperationInvocation(Builder builder) {
        this(builder.operationId, builder.parameters);
    }

    public String getOperationId() {
        return operationId;
    }

    public List<ParameterMto> getParameters() {
        return parameters;
    }

    /**
     * Builds a new array on each call, sized to the list; for example, two parameters give an
     * array of length two.
     */
    public ParameterMto[] getParametersArray() {
        return parameters.toArray(new ParameterMto[parameters.size()]);
    }

    public StartOperationRequest request() {
        return new StartOperationRequest(getOperationId(), getParametersArray());
    }
}
