package ru.belnovia.dbo.client.protocol.partner;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

/**
 * Данные по партнеру.
 *
 * Это представление партнера содержит наиболее полные данные о нем.
 */
public class PartnerMto {

    /** Ссылка на ресурс с баннером партнера. */
    private ResourceReferenceMto bannerReference;

    /** Описание выгоды от использования продуктов партнера. */
    private String benefitDescription;

    /** Описание компании-партнера. */
    private String description;

    /** Ссылка на ресурс с иконкой партнера. */
    private ResourceReferenceMto iconReference;

    /** Идентификатор партнера. */
    private String id;

    /** Ссылки на продукты партнера. */
    private PartnerResourceLinkMto[] links;

    /** Имя партнера. */
    private String name;

    /**
     * Only the links get a default, an empty array; every other field stays null until its setter
     * is called.
     */
    public PartnerMto() {
        links = new PartnerResourceLinkMto[0];
    }

    /**
     * May be null when no banner was set.
     */
    public ResourceReferenceMto getBannerReference() {
        return bannerReference;
    }

    public String getBenefitDescription() {
        return benefitDescription;
    }

    public String getDescription() {
        return description;
    }

    public ResourceReferenceMto getIconReference() {
        return iconReference;
    }

    public String getId() {
        return id;
    }

    public PartnerResourceLinkMto[] getLinks() {
        return links;
    }

    public String getName() {
        return name;
    }

    public void setBannerReference(ResourceReferenceMto bannerReference) {
        this.bannerReference = bannerReference;
    }

    public void setBenefitDescription(String benefitDescription) {
        this.benefitDescription = benefitDescription;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconReference(ResourceReferenceMto iconReference) {
        this.iconReference = iconReference;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Replaces the whole array as given, so passing null undoes the empty default set by the
     * constructor.
     */
    public void setLinks(PartnerResourceLinkMto[] links) {
        this.links = links;
    }

    public void setName(String name) {
        this.name = name;
    }
}
