/*
 * Adds a display name to an item and supplies the getName that ListItemMto requires. equals is
 * inherited, so two items with id 1 and names A and B are equal.
 */
package com.welrotec.dbo.client.protocol.operation.item;

/**
 * A list item with an identifier and a display name.
 */
public class NamedItemMto extends ItemMto implements ListItemMto {

    private String name;

    public NamedItemMto() {
    }

    public NamedItemMto(String id, String name) {
        super(id);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id='" + getId() + "', name='" + name + "'}";
    }
}
