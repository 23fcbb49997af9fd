/*
 * Base of the list items, holding only the identifier that their equality rests on.
 */
package com.welrotec.dbo.client.protocol.operation.item;

import java.io.Serializable;

/**
 * A list item known by its identifier only.
 */
public class ItemMto implements Serializable {

    private String id;

    public ItemMto() {
    }

    public ItemMto(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Items are equal when they are of the same class and have the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof makes an ItemMto and a NamedItemMto with the same
        // id unequal, which keeps equals symmetric across the subclasses.
        if (o == null || getClass() != o.getClass()) return false;

        ItemMto that = (ItemMto) o;

        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, matching equals; a null id gives 0.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id='" + id + "'}";
    }
}
