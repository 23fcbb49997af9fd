/*
 * Client action that opens an external URL, adding a url field to the base fields and including it
 * in equals and hashCode.
 */
package ru.belnovia.dbo.client.protocol.clientaction;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

/**
 * Открытие ссылки по внешнему URL.
 */
public class OpenUrlClientActionMto extends ClientActionMto {

    /**
     * URL ссылки.
     */
    private String url;


    public OpenUrlClientActionMto(String name, ResourceReferenceMto iconReference, ClientActionHintMto hint, String url) {
        super(name, iconReference, hint);
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Delegates the name, icon and hint comparison to ClientActionMto before checking url.
        if (!super.equals(obj)) {
            return false;
        }

        OpenUrlClientActionMto that = (OpenUrlClientActionMto) obj;

        // url is dereferenced without a null guard here and in hashCode, so these methods expect a
        // non-null url.
        return url.equals(that.url);
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int hashCode() {
        // Continues the base 31-multiplier chain with one more step for url.
        int result = super.hashCode();
        result = 31 * result + url.hashCode();
        return result;
    }
}
