/*
 * Carries one binary resource (id, file name, content bytes and format) between client and server.
 * Uploads are built through newUploadResource, which fixes a placeholder id, and the copy
 * constructor accepts a null source. All other fields are set through the constructors or setters.
 */
package com.welrotec.dbo.client.protocol.resource;

public class ResourceMto {

    /**
     * Placeholder used as the id suffix for resources that do not yet have a real id; for example,
     * newUploadResource produces the id "resource:BANK:undefined".
     */
    public static final String UNDEFINED = "undefined";
    
    public ResourceMto() {
        // The default instance gets an empty array rather than null, so length checks work before
        // setContent is called.
        content = new byte[0];
    }
    
    public static ResourceMto newUploadResource(String fileName, byte[] bytes, ResourceContentTypeMto contentType) {
        return new ResourceMto("resource:BANK:" + UNDEFINED, fileName, bytes, contentType);
    }
    
    private byte[] content;
    private ResourceContentTypeMto contentType;
    private String id;
    private String name;
    
    public ResourceMto(String id, String name, byte[] content, ResourceContentTypeMto contentType) {
        this.id = id;
        this.name = name;
        this.content = content;
        this.contentType = contentType;
    }
    
    public ResourceMto(ResourceMto original) {
		// A null original yields a null id, name and type with empty content. Otherwise the copy
		// holds the same byte array as the original, so a change to the bytes shows in both
		// objects.
		this(original != null ? original.getId() : null,
			original != null ? original.getName() : null,
			original != null ? original.getContent() : new byte[0],
			original != null ? original.getContentType() : null);
    }
    
    public byte[] getContent() {
        return content;
    }
    
    public ResourceContentTypeMto getContentType() {
    	return contentType;
	}
    
    public String getId() {
        return id;
    }
    
    public String getName() {
        return name;
    }
    
    public void setContent(byte[] content) {
        this.content = content;
    }
    
    public void setContentType(ResourceContentTypeMto contentType) {
		this.contentType = contentType;
	}
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Logs the content length rather than the bytes, and prints 0 when content is null.
        return "ResourceMto{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", content=" + (content == null ? 0 : content.length) +
                '}';
    }
    
}
