package unnamed;

import android.content.Context;

import java.text.NumberFormat;
import java.util.Locale;

import ru.belnovia.dbo.client.protocol.securitypaper.LotMto;

/**
 * Форматтер количества
 */
public final class QuantityFormatter implements Converter {

	public static final NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale(""));

	public final Context context;

	public QuantityFormatter(Context context) {
		Intrinsics.checkNotNullParameter("context", context);
		this.context = context;
	}

	@Override
	public final Object format(Object o) {
		LotMto value = (LotMto) o;
		Intrinsics.checkNotNullParameter("", value);
		String pattern = context.getString(R.string.quantity_format);
		Intrinsics.checkNotNullExpressionValue("getString(...)", pattern);
		return String.format(pattern,
			numberFormat.format(value.getQuantity()));
	}

}
