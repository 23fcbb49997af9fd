/*
 * Visibility setting for one product on the office screen, identified by a type and an id. The
 * constructor sets all three values, and setters can change them later.
 */
package ru.belnovia.dbo.client.protocol.myoffice;

public class MyOfficeProductSettingsMto {

    /**
     * Тип продукта
     */
    private MyOfficeWidgetTypeMto productType;

    /**
     * Идентификатор продукта
     */
    private String productId;

    /**
     * Признак видимости продукта
     */
    private boolean visible;

    /**
     * There is no no-arg constructor, so every instance starts with a type, an id and a visibility
     * flag.
     */
    public MyOfficeProductSettingsMto(
            final MyOfficeWidgetTypeMto productType,
            final String productId,
            final boolean visible) {
        this.productType = productType;
        this.productId = productId;
        this.visible = visible;
    }

    public String getProductId() {
        return productId;
    }

    public MyOfficeWidgetTypeMto getProductType() {
        return productType;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setProductId(final String productId) {
        this.productId = productId;
    }

    public void setProductType(final MyOfficeWidgetTypeMto productType) {
        this.productType = productType;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    /**
     * Only productId is quoted in the output, as in productType=CARDS, productId='42',
     * visible=true.
     */
    @Override
    public java.lang.String toString() {
        return "MyOfficeProductSettingsMto{" +
                "productType=" + productType +
                ", productId='" + productId +
                '\'' +
                ", visible=" + visible +
                '}';
    }
}
