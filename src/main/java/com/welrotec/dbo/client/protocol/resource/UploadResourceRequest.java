/*
 * Request body holding a single resource to upload, set only through the constructor because the
 * class has no setter.
 */
package com.welrotec.dbo.client.protocol.resource;

public class UploadResourceRequest {

	public UploadResourceRequest() {
	}
	
	private ResourceMto resource;
	
	public UploadResourceRequest(ResourceMto resource) {
		this.resource = resource;
	}
	
	public ResourceMto getResource() {
		return resource;
	}

	@Override
	public String toString() {
		// Only the id and name are printed, which keeps the content bytes out of the string.
		return "UploadResourceRequest{" +
				"resourceId=" + resource.getId() +
                "resourceName=" + resource.getName() +
                '}';
	}
}
