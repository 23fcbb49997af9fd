/*
 * Converter returning a product's identifying number, picking the field by product type: accounts
 * and cards give their own number, loans and deposits the number of their account.
 */
package unnamed;

import ru.belnovia.dbo.client.protocol.account.AccountMto;
import ru.belnovia.dbo.client.protocol.card.CardMto;
import ru.belnovia.dbo.client.protocol.deposit.DepositMto;
import ru.belnovia.dbo.client.protocol.loan.LoanMto;
import ru.belnovia.dbo.client.protocol.product.ProductMto;
import ru.belnovia.dbo.client.protocol.product.ProductTypeMto;

public final class ProductNumberExtractor implements Converter<ProductMto, String> {
	@Override
	public final String convert(ProductMto product){
		// The type is derived from the product's runtime class, and each case casts to the
		// matching class.
		return switch (ProductTypeMto.valueOf(product.getClass())) {
			case ACCOUNT -> ((AccountMto)product).getNumber();
			case CARD -> ((CardMto)product).getNumber();
			case LOAN -> ((LoanMto)product).getAccountNumber();
			case DEPOSIT -> ((DepositMto)product).getAccountNumber();
			// Any type outside these four cases throws, naming the class.
			default -> throw new IllegalArgumentException("Unknown product type " + product.getClass().getName());
		};
	}
}
