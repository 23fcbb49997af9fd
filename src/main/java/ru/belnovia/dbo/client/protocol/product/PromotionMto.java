package ru.belnovia.dbo.client.protocol.product;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

/**
 * Акция, предоставляемая банком для клиентов.
 */
public class PromotionMto {
    /**
     * Fields are stored without checks; the getters' non-null rules depend on the caller, and
     * bannerReference has no such rule.
     */
    private String id;
    private LocalDateMto startDate;
    /**
     * Inclusive end: the last day the promotion is active.
     */
    private LocalDateMto endDate;
    private String title;
    private ResourceReferenceMto bannerReference;
    private String description;

    public PromotionMto(String id, LocalDateMto startDate, LocalDateMto endDate, String title, ResourceReferenceMto bannerReference, String description) {
        this.id = id;
        this.startDate = startDate;
        this.endDate = endDate;
        this.title = title;
        this.bannerReference = bannerReference;
        this.description = description;
    }

    /**
     * Ресурс для баннера.
     * @return ресурс для баннера
     */
    public ResourceReferenceMto getBannerReference() {
        return bannerReference;
    }

    /**
     * Описание акции.
     * Не может быть null.
     * @return описание
     */
    public String getDescription() {
        return description;
    }

    /**
     * Дата последнего дня действия акции.
     * Не может быть null.
     * @return дата последнего дня действия акции
     */
    public LocalDateMto getEndDate() {
        return endDate;
    }

    /**
     * Идентификатор акции в системе РСБ.
     * Не может быть null.
     * @return идентификатор акции
     */
    public String getId() {
        return id;
    }

    /**
     * Дата первого дня действия акции.
     * Не может быть null.
     * @return дата первого дня действия акции
     */
    public LocalDateMto getStartDate() {
        return startDate;
    }

    /**
     * Название акции.
     * Не может быть null.
     * @return название акции
     */
    public String getTitle() {
        return title;
    }
}
