/*
 * Extends a named item with description text. Equality still comes from ItemMto and uses only
 * class and id, so the description never affects it.
 */
package com.welrotec.dbo.client.protocol.operation.item;

/**
 * A named list item with a description shown under its name.
 */
public class DescriptionItemMto extends NamedItemMto {

    private String description;

    public DescriptionItemMto() {
    }

    public DescriptionItemMto(String id, String name, String description) {
        super(id, name);
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
