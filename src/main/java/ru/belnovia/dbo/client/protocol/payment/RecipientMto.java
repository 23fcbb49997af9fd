package ru.belnovia.dbo.client.protocol.payment;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

/**
 * Данные по получателю.
 */
public class RecipientMto {

    /** Категории получателя (идентификаторы). */
    private String[] categories;

    /** Идентификатор получателя. */
    private String id;

    /** Ссылка на ресурс с иконкой получателя. */
    private ResourceReferenceMto iconReference;

    /** Имя получателя. */
    private String name;

    /**
     * ИНН получателя.
     */
    private String inn;

    /**
     * Теги получателя (идентификаторы).
     */
    private String[] tags;

    /**
     * Создание данных по получателю.
     */
    public RecipientMto(String id, String name, String categories[], String[] tags,
                        ResourceReferenceMto iconReference, String inn) {
        // Note the argument order differs from the field order, and neither array gets an empty
        // default.
        this.id = id;
        this.name = name;
        this.categories = categories;
        this.tags = tags;
        this.iconReference = iconReference;
        this.inn = inn;
    }

    /**
     * Возвращает категории получателя. Это список идентификаторов категорий, к которым он относится.
     */
    public String[] getCategories() {
        // Returned as stored, so it may be null; callers should check before iterating.
        return categories;
    }

    public ResourceReferenceMto getIconReference() {
        return iconReference;
    }

    /**
     * Возвращает идентификатор получателя.
     */
    public String getId() {
        return id;
    }

    /**
     * Returned as passed to the constructor, with no format check, so it may be null.
     */
    public String getInn() {
        return inn;
    }

    /**
     * Возвращает имя получателя.
     */
    public String getName() {
        return name;
    }

    /**
     * Возвращает теги получателя. Это список идентификаторов тегов, которые присвоены получателю.
     */
    public String[] getTags() {
        // Returned as stored, so it may be null; callers should check before iterating.
        return tags;
    }
}
