/*
 * Data object for one product advertising: its id, title, description, banner image reference and
 * start date. There is no no-arg constructor, so all five values are passed together. Each can be
 * replaced later through its own setter without touching the others.
 */
package ru.belnovia.dbo.client.protocol.advertising;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;
import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

public class ProductAdvertisingMto {
    private String                  id;              //уникальный идентификатор Рекламы
    private String                  title;           //заголовок Рекламы
    private String                  description;     //описание Рекламы
    private ResourceReferenceMto    banner;          //изображение Рекламы
    private LocalDateMto            startDate;       //начало действия Рекламы

    /**
     * Arguments follow the field order. None of them is checked, so any may be null and stays null
     * until its setter is called.
     */
    public ProductAdvertisingMto(String id, String title, String description, ResourceReferenceMto banner,
                                 LocalDateMto startDate) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.banner = banner;
        this.startDate = startDate;
    }
    //region Getters and Setters
    public ResourceReferenceMto getBanner() {
        return banner;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public LocalDateMto getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter replaces one field only, so a partly updated object keeps the constructor's
     * remaining values.
     */
    public void setBanner(ResourceReferenceMto banner) {
        this.banner = banner;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartDate(LocalDateMto startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    //endregion
}
