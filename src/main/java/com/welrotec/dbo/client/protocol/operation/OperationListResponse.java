/*
 * Holds the operations as an array of NamedItemMto.
 */
package com.welrotec.dbo.client.protocol.operation;

import com.welrotec.dbo.client.protocol.operation.item.NamedItemMto;

public class OperationListResponse {

    private NamedItemMto[] operations;

    /**
     * Starts with an empty array, so a response built without arguments lists zero operations
     * rather than null.
     */
    public OperationListResponse() {
        this.operations = new NamedItemMto[0];
    }

    public OperationListResponse(NamedItemMto[] operations) {
        this.operations = operations;
    }

    public NamedItemMto[] getOperations() {
        return operations;
    }

    public void setOperations(NamedItemMto[] operations) {
        this.operations = operations;
    }
}
