package ru.belnovia.dbo.client.protocol.product;

import java.util.Arrays;


/**
 * Результат запроса на получение списка продуктов клиента, отсортированных по типам продукта.
 */
public class GetProductListResponse {
    /**
     * Defaults to empty so a response without products still returns a non-null array.
     */
    private ProductMto[] products = new ProductMto[0];

    public GetProductListResponse() {
    }

    /**
     * Возвращает список всех продуктов.
     * Если у клиента нет ни одного счёта, карты и т.п., возвращает пустой массив.
     * Не может быть null.
     *
     * @return массив продуктов
     */
    public ProductMto[] getProducts() {
        return products;
    }

    public void setProducts(ProductMto[] products) {
        this.products = products;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a null array, so toString never throws here.
        return "ProductListResponse{products=" + Arrays.toString(products) + "}";
    }

    public GetProductListResponse(ProductMto[] products) {
        this.products = products;
    }
}
