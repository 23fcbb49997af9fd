/*
 * Wraps the OperationMetaMto returned after an operation executes; the meta can be passed to the
 * constructor or set later, and toString prints it.
 */
package com.welrotec.dbo.client.protocol.operation;

public class ExecuteOperationResponse {

    private OperationMetaMto meta;

    public ExecuteOperationResponse() {
    }

    public ExecuteOperationResponse(OperationMetaMto meta) {
        this.meta = meta;
    }

    public OperationMetaMto getMeta() {
        return meta;
    }

    public void setMeta(OperationMetaMto meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return "ExecuteOperationResponse{" +
                "meta=" + meta +
                '}';
    }
}
