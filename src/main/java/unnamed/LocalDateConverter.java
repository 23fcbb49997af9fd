/*
 * Converter that turns a LocalDateMto into its toString text.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

/**
 * An encoder for LocalDate
 */
public final class LocalDateConverter implements Converter {

    @Override
    public final Object convert(Object value) {
        // Any other input type throws ClassCastException, and null throws NullPointerException.
        LocalDateMto localDateMto =  (LocalDateMto) value;
        return localDateMto.toString();
    }
}
