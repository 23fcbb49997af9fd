/*
 * Lists one product opening request by id, name and status; the id is the key for opening the
 * request's details, and all three values are fixed at construction.
 */
package ru.belnovia.dbo.client.protocol.product;

/**
 * Заявка на открытие продукта.
 */
public class ProductOrderMto {

    /**
     * Идентификатор заявки; по нему открываются подробности заявки.
     */
    private String id;

    /**
     * Название заявки.
     */
    private String name;

    /**
     * Статус заявки.
     */
    private ProductOrderStatusMto status;

    /**
     * All three values, including status, are stored as given, even when null.
     */
    public ProductOrderMto(String id, String name, ProductOrderStatusMto status) {
        this.id = id;
        this.name = name;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ProductOrderStatusMto getStatus() {
        return status;
    }
}
