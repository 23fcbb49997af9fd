/*
 * Converter that turns a lot object into display text by formatting its quantity with a shared
 * NumberFormat and inserting the result into the localized quantity_format string.
 */
package unnamed;

import android.content.Context;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import ru.belnovia.dbo.client.android.R;

import ru.belnovia.dbo.client.protocol.securitypaper.LotMto;

/**
 * Форматтер количества
 */
public final class QuantityFormatter implements Converter {

	public static final NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale(""));

	public final Context context;

	public QuantityFormatter(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
	}

	@Override
	public final Object convert(Object o) {
		// The cast is unchecked, so a non-LotMto argument throws ClassCastException, and a null
		// argument fails the Kotlin null check that follows.
		LotMto value = (LotMto) o;
		Intrinsics.checkNotNullParameter(value, "");
		String pattern = context.getString(R.string.quantity_format);
		Intrinsics.checkNotNullExpressionValue(pattern, "getString(...)");
		return String.format(pattern,
			numberFormat.format(value.getQuantity()));
	}

}
