/*
 * Converter whose behaviour is picked by kind: 0 turns a Long id into its decimal string, e.g. 42L
 * into "42"; any other kind returns whether a ProductAttribute has an icon reference or an icon
 * resource.
 */
package unnamed;

import ru.belnovia.dbo.client.android.ui.product.details.attribute.ProductAttribute;

public final class AttributeMapper implements Converter {

    public final int kind;

    public AttributeMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object convert(Object in) {
        switch (this.kind) {
            case 0:
                Long productId = (Long) in;
                return String.valueOf(productId);
            default:
                ProductAttribute attribute = (ProductAttribute) in;
                return attribute.getIconReference() != null || attribute.getIconResource() != null;
        }
    }
}
