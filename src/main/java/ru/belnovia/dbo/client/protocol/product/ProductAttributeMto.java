/*
 * Describes one product attribute as the interface shows it: name and value text, an optional
 * display hint, an optional icon and an optional tap link, all fixed by the constructor.
 */
package ru.belnovia.dbo.client.protocol.product;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

/**
 * Атрибут продукта, отображаемый на интерфейсе.
 */
public class ProductAttributeMto {

    /**
     * Название атрибута.
     */
    private String name;

    /**
     * Значение атрибута.
     */
    private String value;

    /**
     * Подсказка о способе отображения; null для обычного атрибута.
     */
    private ProductAttributeHintMto hint;

    /**
     * Иконка; может быть null.
     */
    private ResourceReferenceMto iconReference;

    /**
     * Ссылка, открываемая по нажатию на атрибут; может быть null.
     */
    private String url;

    /**
     * Hint, icon and url may be null as their field comments allow; name and value are not checked
     * either, so a null label or value reaches the reader unchanged.
     */
    public ProductAttributeMto(String name, String value, ProductAttributeHintMto hint, ResourceReferenceMto iconReference, String url) {
        this.name = name;
        this.value = value;
        this.hint = hint;
        this.iconReference = iconReference;
        this.url = url;
    }

    public ProductAttributeHintMto getHint() {
        return hint;
    }

    public ResourceReferenceMto getIconReference() {
        return iconReference;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }
}
