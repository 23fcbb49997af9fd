/*
 * Wraps the OperationMetaMto returned when an operation starts. Under the no-argument constructor,
 * meta stays null until setMeta is called.
 */
package com.welrotec.dbo.client.protocol.operation;

public class StartOperationResponse {

    private OperationMetaMto meta;

    public StartOperationResponse() {
    }

    public StartOperationResponse(OperationMetaMto meta) {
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
        return "StartOperationResponse{" +
                "meta=" + meta +
                '}';
    }

}
