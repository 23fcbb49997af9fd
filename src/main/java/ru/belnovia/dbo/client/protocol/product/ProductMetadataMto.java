package ru.belnovia.dbo.client.protocol.product;

import ru.belnovia.dbo.client.protocol.clientaction.ClientActionMto;

/**
 * Метаданные продукта клиента.
 * Содержит описания элементов интерфейса продукта, предоставляемые сервером. В частности, он
 * включат в себя описания списков действий над продуктом и информации о продукте, которые требуется
 * отображать.
 */
public class ProductMetadataMto {
    private ClientActionMto[] actions;
    private ProductAttributeMto[] attributes;
    private ProductMessageMto[] messages;

    /**
     * Arrays are stored as given; the non-null and server-order guarantees below depend on the
     * caller.
     */
    public ProductMetadataMto(ClientActionMto[] actions, ProductAttributeMto[] attributes, ProductMessageMto[] messages) {
        this.actions = actions;
        this.attributes = attributes;
        this.messages = messages;
    }

    /**
     * Список действий, которые можно выполнить над продуктом. Гарантируется, что он
     * отсортирован в заданном сервером порядке показа.
     * Не может быть null.
     *
     * @return список действий
     * @see #getAttributes()
     * @see #getMessages()
     */
    public ClientActionMto[] getActions() {
        return actions;
    }

    /**
     * Список атрибутов продукта, которые требуется отображать на интерфейсе. Гарантируется, что он
     * отсортирован в заданном сервером порядке показа.
     * Не может быть null.
     *
     * @return список атрибутов
     * @see #getActions()
     * @see #getMessages()
     */
    public ProductAttributeMto[] getAttributes() {
        return attributes;
    }

    /**
     * Список сообщений, выдаваемых для продукта. Гарантируется, что он отсортирован в заданном
     * сервером порядке показа.
     * Не может быть null.
     *
     * @return список сообщений
     * @see #getActions()
     * @see #getAttributes()
     */
    public ProductMessageMto[] getMessages() {
        return messages;
    }
}
