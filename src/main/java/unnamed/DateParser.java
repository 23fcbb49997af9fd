/*
 * Parses a yyyy-MM-dd string with a new US-locale formatter on each call. Null or unparseable
 * input falls back to the current moment, so callers never receive null.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads a yyyy-MM-dd date; a missing or unreadable date is today.
 */
public final class DateParser {

    public final Date parse(String dateString) {
        if (dateString == null) {
            return new Date();
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateString);
        } catch (ParseException e) {
            return new Date();
        }
    }
}
