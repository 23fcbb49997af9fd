/*
 * Reads java.sql.Date values from JSON strings in the pattern "MMM d, yyyy". FACTORY supplies this
 * adapter only when the raw type is exactly java.sql.Date and returns null for every other type.
 */
package unnamed;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateTypeAdapter extends TypeAdapter {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            return typeToken.rawType == Date.class ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
        }
    };
    /**
     * SimpleDateFormat keeps mutable parsing state, so read parses only while holding the
     * adapter's lock. Month names follow the default locale.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    @Override
    public Object read(JsonReader2 in) {
        java.sql.Date result;
        synchronized (this) {
            // A JSON null is consumed and yields null. A string that fails to parse is rethrown as
            // a JsonException wrapping the ParseException.
            if (in.peek() == JsonToken2.NULL) {
                in.nextNull();
                result = null;
            } else {
                try {
                    long date = this.format.parse(in.nextString()).getTime();
                    result = new java.sql.Date(date);
                } catch (ParseException e) {
                    throw new JsonException(e);
                }
            }

        }

        return result;
    }
}
