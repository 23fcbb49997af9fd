/*
 * Turns a ProductAttribute into a DetailsClickListener constructed with 2, the attribute and this
 * converter. Any other input type throws ClassCastException.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.details.attribute.ProductAttribute;

public final class ProductAttributeConverter implements Converter {

    public final SwitchingConverter actionConverter;

    public ProductAttributeConverter(SwitchingConverter actionConverter) {
        this.actionConverter = actionConverter;
    }

    @Override
    public final Object convert(Object o) {
        ProductAttribute input = (ProductAttribute) o;
        return new DetailsClickListener(2, input, this);
    }
}
