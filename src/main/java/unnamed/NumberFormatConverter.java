/*
 * Converts between Russian-locale amount strings with two fixed decimals and Double values,
 * parsing through a shared DecimalFormat set to return BigDecimal.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

public final class NumberFormatConverter implements ReversibleFunction {

  public final DecimalFormat decimalFormat;

  public NumberFormatConverter(int i) {
    decimalFormat = new DecimalFormat("###,##0.00", new DecimalFormatSymbols(new Locale("ru")));
    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
    decimalFormat.setParseBigDecimal(true);
  }

  @Override
  public final Object convert(Object obj) {
    String value = (String) obj;
    // Blank input yields null, and unparseable input becomes a ConversionException carrying the
    // original text.
    if (StringUtils.isBlank(value)) {
      return null;
    }
    try {
      Number val = decimalFormat.parse(value);
      if (val == null) {
        return null;
      }
      return val.doubleValue();
    } catch (ParseException e) {
      throw new ConversionException(MessageFormatter2.concat("Can't convert '", value, "' to Double."), (Throwable) e);
    }
  }

  @Override
  public final Object reverse(Object obj) {
    Double value = (Double) obj;
    // Null and NaN both format as an empty string.
    if (value == null || Double.isNaN(value)) {
      return "";
    }
    // The double is first rounded to 16 significant digits and then to two decimals half-up; for
    // example, 0.125 gives 0,13.
    return decimalFormat.format(new BigDecimal(value.doubleValue(), MathContext.DECIMAL64)).replace(".", ",");
  }
}
