/*
 * Wraps the OperationDataMto sent to execute an operation step; the data can be passed to the
 * constructor or set later, and toString includes it.
 */
package com.welrotec.dbo.client.protocol.operation;

public class ExecuteOperationRequest {
    private OperationDataMto data;

    public ExecuteOperationRequest() {
    }

    public ExecuteOperationRequest(OperationDataMto data) {
        this.data = data;
    }

    public OperationDataMto getData() {
        return data;
    }

    public void setData(OperationDataMto data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ExecuteOperationRequest{" +
                "data=" + data +
                '}';
    }
}
