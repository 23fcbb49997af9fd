/*
 * Converts between Date and String with a SimpleDateFormat pattern, by default dd.MM.yyyy, using a
 * Russian locale. A null date becomes an empty string and an empty input becomes a null date.
 * Parse failures are rethrown as ConversionException.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatConverter implements ReversibleFunction<Date, String> {
    public final String format;

    public DateFormatConverter() {
        this("dd.MM.yyyy");
    }

    public DateFormatConverter(String format) {
        // A null pattern fails here, so convert and reverse never build a formatter from null.
        Preconditions.checkNotNull(format, "Can't create DateToString converter with null format!");
        this.format = format;
    }

    @Override
    public final String convert(Date d) {
        String result = "";
        if (d != null) {
            // A new formatter is made on each call, so instances share no mutable
            // SimpleDateFormat.
            result = new SimpleDateFormat(format, new Locale("Ru")).format(d);
        }
        return result;
    }

    @Override
    public final Date reverse(String d) {
        String errorMessage = "Can't convert '";
        try {
            Date result = null;
            // Inputs that StringUtils.isEmpty accepts return null without being parsed.
            if (!StringUtils.isEmpty(d)) {
                result = new SimpleDateFormat(format, new Locale("Ru")).parse(d);
            }
            return result;
        } catch (ParseException e) {
            // The ParseException is kept as the cause, and the message contains the rejected
            // input.
            throw new ConversionException(MessageFormatter2.concat(errorMessage, d, "' to Date."), e);
        }
    }
}
