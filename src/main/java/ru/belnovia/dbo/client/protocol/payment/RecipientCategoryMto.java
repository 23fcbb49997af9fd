package ru.belnovia.dbo.client.protocol.payment;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

/**
 * Сведения о категории получателей.
 */
public class RecipientCategoryMto {

    /** Идентификатор категории. */
    private String id;

    /** Ссылка на ресурс с иконкой категории. */
    private ResourceReferenceMto iconReference;

    /** Имя категории. */
    private String name;

    /**
     * Создание данных по категории получателей.
     */
    public RecipientCategoryMto(String id, String name, ResourceReferenceMto iconReference) {
        // Note the argument order is id, name, icon, which differs from the field declaration
        // order.
        this.id = id;
        this.name = name;
        this.iconReference = iconReference;
    }

    /**
     * May be null if the category has no icon.
     */
    public ResourceReferenceMto getIconReference() {
        return iconReference;
    }

    /**
     * Возвращает идентификатор категории.
     */
    public String getId() {
        return id;
    }

    /**
     * Возвращает имя категории.
     */
    public String getName() {
        return name;
    }
}
