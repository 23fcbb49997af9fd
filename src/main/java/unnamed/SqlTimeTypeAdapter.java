/*
 * Converts JSON strings in the 12-hour "hh:mm:ss a" form, such as "03:15:00 PM", into
 * java.sql.Time values; FACTORY offers this adapter only when the requested raw type is exactly
 * Time.
 */
package unnamed;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlTimeTypeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public final TypeAdapter create(Gson gson, TypeToken typeToken) {
            if (typeToken.rawType == Time.class) {
                return new SqlTimeTypeAdapter();
            }
            return null;
        }
    };
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public final Object read(JsonReader2 jsonReader) {
        // Locked because the one shared SimpleDateFormat is not thread-safe; JSON null yields
        // null, and unparsable text yields a JsonException.
        synchronized (this) {
            if (jsonReader.peek() == JsonToken2.NULL) {
                jsonReader.nextNull();
                return null;
            }
            try {
                return new Time(this.format.parse(jsonReader.nextString()).getTime());
            } catch (ParseException e) {
                throw new JsonException(e);
            }
        }
    }
}
