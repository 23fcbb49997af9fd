/*
 * Reads a poll reply JSON object and builds a response from its nextRequestWaitMillis field;
 * subclasses expose the wait through getWaitMillis.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public abstract class PollResponse {

    public static LogResponseImpl parse(BufferedReader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            // Other top-level fields are skipped, and the first matching field returns at once.
            // Its value may be a number or a numeric string; a non-numeric string throws
            // NumberFormatException.
            while (jsonReader.hasNext()) {
                String jsonTag = jsonReader.nextName();
                if (jsonTag.equals("nextRequestWaitMillis")) {
                    if (jsonReader.peek() == JsonToken.STRING) {
                        long value = Long.parseLong(jsonReader.nextString());
                        return new LogResponseImpl(value);
                    }

                    return new LogResponseImpl(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the given reader, on success and on failure
            // alike.
            jsonReader.close();
        }
    }

    public abstract long getWaitMillis();
}
