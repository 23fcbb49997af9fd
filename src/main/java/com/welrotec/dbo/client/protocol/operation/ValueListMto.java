/*
 * Describes the values a parameter may take: an identified, named list, the items themselves when
 * included inline, and whether values outside the list are accepted.
 */
package com.welrotec.dbo.client.protocol.operation;

import com.welrotec.dbo.client.protocol.operation.item.ListItemMto;

public class ValueListMto {

    public static final String LOCAL_LIST_ID = "none";
    private boolean allowCustomValues;
    private boolean inlineList;
    /**
     * Empty by default. setItems may store null, and toString then reports it as 0 items instead
     * of failing.
     */
    private ListItemMto[] items = new ListItemMto[0];
    private String listId;
    private String listName;

    public ListItemMto[] getItems() {
        return items;
    }

    public String getListId() {
        return listId;
    }

    public String getListName() {
        return listName;
    }

    public boolean isAllowCustomValues() {
        return allowCustomValues;
    }

    public boolean isInlineList() {
        return inlineList;
    }

    public void setAllowCustomValues(boolean allowCustomValues) {
        this.allowCustomValues = allowCustomValues;
    }

    public void setInlineList(boolean inlineList) {
        this.inlineList = inlineList;
    }

    public void setItems(ListItemMto[] items) {
        this.items = items;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    @Override
    public String toString() {
        // Prints the item count rather than the items. listName is not included.
        return "ValueListMto[id: " + listId + ", custom: " + allowCustomValues + ", " +
                "inlineList: " + inlineList + ", items: " + (items == null ? 0 : items.length) + "]";
    }
}
