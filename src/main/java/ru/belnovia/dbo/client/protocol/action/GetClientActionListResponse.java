/*
 * Response holding the OpenUrlClientActionMto actions as an array. The no-arg constructor starts
 * with an empty array, so a default response reads as zero actions rather than null.
 */
package ru.belnovia.dbo.client.protocol.action;

import ru.belnovia.dbo.client.protocol.clientaction.OpenUrlClientActionMto;

public class GetClientActionListResponse {
    private OpenUrlClientActionMto[] actions;

    public GetClientActionListResponse() {
        this.actions = new OpenUrlClientActionMto[0];
    }

    public OpenUrlClientActionMto[] getActions() {
        return actions;
    }

    public void setActions(OpenUrlClientActionMto[] actions) {
        this.actions = actions;
    }

    /**
     * Keeps the given array reference as is, so passing null here or to setActions leaves actions
     * null.
     */
    public GetClientActionListResponse(OpenUrlClientActionMto[] actions) {
        this.actions = actions;
    }
}
