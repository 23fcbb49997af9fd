/*
 * Holds one product message: its text and an optional icon, both set once in the constructor and
 * only read afterwards.
 */
package ru.belnovia.dbo.client.protocol.product;

import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

/**
 * Сообщение, выдаваемое для продукта.
 */
public class ProductMessageMto {

    /**
     * Текст сообщения. Не может быть null.
     */
    private String text;

    /**
     * Иконка; может быть null.
     */
    private ResourceReferenceMto iconReference;

    /**
     * The rule that text is not null is not enforced here: passing null stores null.
     */
    public ProductMessageMto(String text, ResourceReferenceMto iconReference) {
        this.text = text;
        this.iconReference = iconReference;
    }

    public ResourceReferenceMto getIconReference() {
        return iconReference;
    }

    public String getText() {
        return text;
    }
}
