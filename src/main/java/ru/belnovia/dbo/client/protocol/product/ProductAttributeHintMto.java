package ru.belnovia.dbo.client.protocol.product;

public enum ProductAttributeHintMto {
    /**
     * Hint for how an attribute is shown.
     */
    emphasized, // выделенный атрибут - цветом или размером
}
