/*
 * Wraps an array of resource references for transport; the no-argument constructor leaves the
 * array null until setReferences is called.
 */
package com.welrotec.dbo.client.protocol.resource;

public class ResourceReferencesMto {

    private ResourceReferenceMto[] references;

    public ResourceReferencesMto() {
    }
    
    public ResourceReferencesMto(ResourceReferenceMto[] references) {
        this.references = references;
    }
    
    public ResourceReferenceMto[] getReferences() {
        return references;
    }

    public void setReferences(ResourceReferenceMto[] references) {
        this.references = references;
    }
}
