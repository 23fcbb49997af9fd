/*
 * Wraps the id of the resource to fetch, either set directly or taken from a reference.
 */
package com.welrotec.dbo.client.protocol.resource;

/**
 * Asks the server for the content of the resource with the given id.
 */
public class GetResourceRequest {

    private String resourceId;

    public GetResourceRequest() {
    }

    public GetResourceRequest(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Copies only the reference's id and drops its name. A null reference throws
     * NullPointerException here.
     */
    public GetResourceRequest(ResourceReferenceMto reference) {
        this(reference.getId());
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }
}
