package ru.belnovia.dbo.client.protocol.partner;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferencesMto;

/**
 * Категория партнеров.
 */
public class PartnerCategoryMto {

    /** Идентификатор категории. */
    private String id;

    /** Название категории. */
    private String name;

    /** Ссылки на ресурсы с иконками для категории. */
    private ResourceReferencesMto iconReferences;

    /** Ссылка на ресурс с баннером для категории. */
    private ResourceReferenceMto bannerReference;

    /**
     * Конструктор.
     */
    public PartnerCategoryMto(String id, String name, ResourceReferencesMto iconReferences,
                              ResourceReferenceMto bannerReference) {
        // All four values are stored as given without checks, so any of them may be null.
        this.id = id;
        this.name = name;
        this.iconReferences = iconReferences;
        this.bannerReference = bannerReference;
    }

    /**
     * Returns a single reference, while icons are held as a set of references in the icon getter
     * below.
     */
    public ResourceReferenceMto getBannerReference() {
        return bannerReference;
    }

    /**
     * Returns the icon reference set exactly as passed to the constructor, possibly null.
     */
    public ResourceReferencesMto getIconReferences() {
        return iconReferences;
    }

    /**
     * Возвращает идентификатор категории.
     */
    public String getId() {
        return id;
    }

    /**
     * Возвращает название категории.
     */
    public String getName() {
        return name;
    }
}
