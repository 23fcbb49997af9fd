/*
 * Names a server-side resource by id and carries a display name alongside it. Identity rests on
 * the id only.
 */
package com.welrotec.dbo.client.protocol.resource;

import java.io.Serializable;

/**
 * Points at a resource kept on the server by its identifier, with the resource's name for display.
 */
public class ResourceReferenceMto implements Serializable {

    private String id;
    private String name;

    public ResourceReferenceMto() {
    }

    public ResourceReferenceMto(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Two references are equal when they point at the same resource id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ResourceReferenceMto that = (ResourceReferenceMto) o;

        // The name is ignored, so references with id r1 named a.pdf and b.pdf are equal. getClass
        // keeps subclasses from matching.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to stay consistent with equals. This lets references serve as keys
        // in hash maps and sets even when their names differ.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ResourceReferenceMto{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
