/*
 * Converts between transfer objects, with kind, fixed at construction, choosing one of three
 * mappings: 0 turns an auto-payment into an amount with its currency, 1 takes a barcode's raw
 * value, and any other kind builds a CompareRestriction from operator, value and message.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.welrotec.dbo.client.protocol.AmountMto;
import com.welrotec.dbo.client.protocol.currency.CurrencyMto;
import com.welrotec.dbo.client.protocol.operation.CompareRestrictionMto;

import ru.belnovia.dbo.client.protocol.payment.AutoPaymentMto;

public final class MtoConverter implements Converter {

	public final int kind;

	@Override
	public final Object convert(Object a1) {
		switch (kind) {
			case 0:
				Intrinsics.checkNotNullParameter((AutoPaymentMto) a1, "input");

				AutoPaymentMto mto = (AutoPaymentMto) a1;
				CurrencyMto currencyMto = mto.getCurrency();
				Double amount = mto.getAmount();
				AmountMto convert = null;
				// A null amount leaves convert null, so the following check throws a
				// NullPointerException.
				if (amount != null) {
					convert = new AmountMto(amount.doubleValue(), currencyMto);
				}
				Intrinsics.checkNotNullExpressionValue(convert, "convert(...)");
				return convert;
			case 1:
				Intrinsics.checkNotNullParameter((Barcode) a1, "input");

				String value = ((Barcode) a1).getRawValue();
				// A missing raw value becomes an empty string instead of null.
				if (value == null) return "";
				return value;
			// Every kind other than 0 and 1 lands here, so the input must be a
			// CompareRestrictionMto or the cast throws.
			default:
				return new CompareRestriction(((CompareRestrictionMto) a1).getOperator(), ((CompareRestrictionMto) a1).getValue(), ((CompareRestrictionMto) a1).getMessage());
		}
	}

	public MtoConverter(int i) {
		this.kind = i;
	}
}
