/*
 * Loyalty category with an id, a display name and an icon reference. Equality and hash code depend
 * on the id alone, so two categories with the same id match even if their names or icons differ.
 */
package ru.belnovia.dbo.client.protocol.loyalty;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

/**
 * Категория лояльности
 */
public class LoyaltyCategoryMto {

    private String id;

    private String name;

    private ResourceReferenceMto iconReference;

    public LoyaltyCategoryMto(String id, String name, ResourceReferenceMto iconReference) {
        this.id = id;
        this.name = name;
        this.iconReference = iconReference;
    }

    /**
     * An exact class match is required, so a subclass instance never equals this one; two
     * categories whose ids are both null count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LoyaltyCategoryMto that = (LoyaltyCategoryMto) o;

        return id != null ? id.equals(that.id) : that.id == null;

    }

    public ResourceReferenceMto getIconReference() {
        return iconReference;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
