/*
 * Converts a value in one of four ways chosen by kind. Kind 0 formats a Double as a percent
 * string, 1 decodes a File into a Bitmap, and 2 maps a Boolean to one of two tariff drawable ids.
 * Any other kind builds a ProductMessage from a ProductMessageMto's text and icon reference, with
 * the flag set to true.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import ru.belnovia.dbo.client.android.R;

import ru.belnovia.dbo.client.android.ui.product.details.ProductMessage;
import ru.belnovia.dbo.client.protocol.product.ProductMessageMto;

public final class ZeroFormatter implements Converter {
	public final int kind;

	public ZeroFormatter(int i) {
		this.kind = i;
	}

	@Override
	public Object convert(Object input) {
		switch (kind) {
			case 0: return formatPercent((Double) input);
			case 1: {
				File file = (File) input;
				Intrinsics.checkNotNullParameter(file, "input");
				// A file that cannot be decoded gives null, which the following check turns into
				// an exception instead of returning it.
				Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(file.getPath());
				Intrinsics.checkNotNullExpressionValue(bitmapDecodeFile, "decodeFile(...)");
				return bitmapDecodeFile;
			}
			case 2: return ((Boolean) input).booleanValue() ? R.drawable.ic_tariff_free : R.drawable.ic_tariff_error;
			default:
				ProductMessageMto mto = (ProductMessageMto) input;
				Intrinsics.checkNotNullParameter(mto, "input");
				String text = mto.getText();
				Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
				return new ProductMessage(text, mto.getIconReference(), true);
		}
	}

	public String formatPercent(Double percent) {
		if (percent == null) {
			return null;
		}
		// The pattern groups by thousands and keeps at most two fraction digits, with Russian
		// symbols using a comma as the decimal separator.
		DecimalFormat decimalFormat = new DecimalFormat(",###.##", new DecimalFormatSymbols(new Locale("ru")));
		decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
		decimalFormat.setParseBigDecimal(true);
		String pct = "";
		// NaN skips formatting entirely and leaves pct empty before the percent sign is added.
		if (!Double.isNaN(percent.doubleValue())) {
			// Converting the double to 16 significant digits first lets half-up rounding see
			// 12.345 as exactly 12.345, so it prints 12,35.
			pct = decimalFormat.format(new BigDecimal(percent.doubleValue(), MathContext.DECIMAL64)).replace(".", ",");
		}
		return MessageFormatter2.concat(pct, "%");
	}
}
