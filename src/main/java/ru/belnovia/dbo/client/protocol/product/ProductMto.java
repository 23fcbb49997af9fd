package ru.belnovia.dbo.client.protocol.product;

import com.welrotec.dbo.client.protocol.currency.CurrencyMto;
import com.welrotec.dbo.client.protocol.resource.ResourceReferenceMto;

/**
 * Продукт клиента.
 */
public abstract class ProductMto {
    private final String id;
    private final String name;
    private final CurrencyMto currency;
    private final ResourceReferenceMto iconReference;

    /**
     * Identity is the id alone: equals and hashCode ignore name, currency and icon.
     */
    public ProductMto(String id, String name, CurrencyMto currency, ResourceReferenceMto iconReference) {
        this.id = id;
        this.name = name;
        this.currency = currency;
        this.iconReference = iconReference;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes keeps a card and an account with the same id unequal.
        if (o == null || getClass() != o.getClass()) return false;

        ProductMto that = (ProductMto) o;
        // Two products with null ids are equal.
        return getId() != null ? getId().equals(that.getId()) : that.getId() == null;
    }

    /**
     * Валюта продукта.
     *
     * @return валюта продукта
     */
    public CurrencyMto getCurrency() {
        return currency;
    }

    /**
     * Картинка продукта.
     *
     * @return картинка продукта
     */
    public ResourceReferenceMto getIconReference() {
        return iconReference;
    }

    /**
     * Уникальный идентификатор продукта в системе ДБО.
     *
     * @return идентификатор продукта
     */
    public String getId() {
        return id;
    }

    /**
     * Название продукта пользователя.
     *
     * @return название продукта
     */
    public String getName() {
        return name;
    }

    /**
     * Возвращает ссылку на продукт.
     *
     * @return ссылка на продукт
     */
    public ProductReferenceMto getReference() {
        // The type is resolved from the runtime subclass; a subclass not registered in
        // ProductTypeMto makes this throw IllegalArgumentException.
        return new ProductReferenceMto(id, ProductTypeMto.valueOf(getClass()));
    }

    @Override
    public int hashCode() {
        // Must match equals: both depend only on the id, and a null id hashes to 0.
        return getId() != null ? getId().hashCode() : 0;
    }
}
