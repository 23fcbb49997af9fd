/*
 * Converter that builds a ProductAttribute from a ProductAttributeMto, copying name, value, icon
 * reference and URL, always with the REGULAR style and null as the fifth argument.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.details.attribute.ProductAttribute;
import ru.belnovia.dbo.client.protocol.product.ProductAttributeMto;

/**
 * Turns a product attribute from the server into a displayable attribute row.
 */
public final class AttributeFormatter implements Converter {

    public final int kind;

    public AttributeFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object convert(Object in) {
        // Any other input type fails here with ClassCastException.
        ProductAttributeMto mto = (ProductAttributeMto) in;
        return new ProductAttribute(mto.getName(), mto.getValue(), AttributeStyle.REGULAR, mto.getIconReference(), null, mto.getUrl());
    }
}
