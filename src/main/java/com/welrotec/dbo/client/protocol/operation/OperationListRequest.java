/*
 * Request for the operation list; it carries no fields.
 */
package com.welrotec.dbo.client.protocol.operation;

public class OperationListRequest {
    public OperationListRequest() {
    }
}
