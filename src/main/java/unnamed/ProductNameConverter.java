/*
 * Converts a product to its name; a null product throws NullPointerException at the getName()
 * call.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.product.ProductMto;

/**
 * Shows a product by its name.
 */
public final class ProductNameConverter implements Converter<ProductMto, String> {
	@Override
	public final String convert(ProductMto product) {
		return product.getName();
	}
}
