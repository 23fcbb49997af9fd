/*
 * Wraps the string data map of a Firebase push and reads its id, title text and payload from it.
 * getPayload Base64-decodes the payload entry and reads its "@type" JSON field. It looks that type
 * up in PushMessageRegistry and lets the shared Gson instance turn the JSON into an object of the
 * registered class. Missing keys read as empty strings for id and text, while a blank payload or
 * an unregistered type gives null.
 */
package ru.belnovia.dbo.client.android.push.firebase;

import android.util.Base64;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.welrotec.android.support.proguard.KeepClass;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.GsonHolder;
import unnamed.PushMessage;
import unnamed.PushMessageRegistry;
import unnamed.StringUtils;

/**
 * Обертка над string map, содержащей данные push-сообщения
 */
@KeepClass
final class FcmCloudMessageHolder implements PushMessage {

    /**
     * FCM id field name.
     */
    private static final String PUSH_ID = "id";

    /**
     * FCM text field name.
     */
    private static final String PUSH_TEXT = "title";

    /**
     * FCM payload field name.
     */
    private static final String PUSH_PAYLOAD = "payload";

    private final Map<String, String> pushData;

    private FcmCloudMessageHolder() {
        pushData = new HashMap<>();
    }

    /**
     * The message's data map holds only its String values, without the messaging service's own
     * entries.
     */
    public FcmCloudMessageHolder(RemoteMessage message) {
        // Copies the map, so later changes to the message's data do not reach this holder.
        pushData = new HashMap<>(message.getData());
    }

    public FcmCloudMessageHolder(final Map<String, String> pushData) {
        // Keeps the caller's map itself, so the caller's later changes remain visible here.
        this.pushData = pushData;
    }

    @Override
    public String getId() {
        return getValue(PUSH_ID);
    }

    @Override
    public <T> T getPayload() {
        String type;
        Object object = null;

        String payload = pushData.get(PUSH_PAYLOAD);
        TreeMap messageTypes = PushMessageRegistry.objectMap;

        if (!StringUtils.isBlank(payload)) {
            // Base64.decode throws IllegalArgumentException on malformed input; the bytes become a
            // string in the platform default charset.
            byte[] decodedPayload = Base64.decode(payload, Base64.DEFAULT);
            String decodedPayloadBody = new String(decodedPayload);

            try {
                // A missing "@type" key or a body that is not a JSON object ends in
                // IllegalArgumentException carrying the decoded body; a non-string type value
                // fails the cast instead.
                type = (String) new JSONObject(decodedPayloadBody).get("@type");
            } catch (JSONException e) {
                String message = "Unable to determine type for payload conversion. Payload body '" + decodedPayloadBody + "'";
                throw new IllegalArgumentException(message, e);
            }

            String json = new String(decodedPayload);
            Class payloadClass = (Class) messageTypes.get(type);
            // An unregistered type skips conversion, so the method returns null.
            if (payloadClass != null) {
                // Lazily creates the shared Gson instance
                if (GsonHolder.gson == null) {
                    synchronized (GsonHolder.class) {
                        if (GsonHolder.gson == null) {
                            GsonHolder.initialize();
                        }
                    }
                }
                Gson gson = GsonHolder.gson;
                JsonReader reader = new JsonReader(new StringReader(json));
                boolean lenient = reader.isLenient();
                // Lenient parsing accepts relaxed JSON, and the reader's earlier setting is
                // restored in finally.
                reader.setLenient(true);
                boolean emptyDocument = true;
                try {
                    // peek throws EOFException on an empty document; emptyDocument is cleared just
                    // after it succeeds, so that case yields null while an EOF later becomes
                    // JsonSyntaxException.
                    reader.peek();
                    emptyDocument = false;
                    object = gson.getAdapter(TypeToken.get(payloadClass)).read(reader);
                } catch (EOFException e) {
                    // An empty document gives a null payload
                    if (!emptyDocument) {
                        throw new JsonSyntaxException(e);
                    }
                } catch (IllegalStateException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } finally {
                    reader.setLenient(lenient);
                }

                if (object != null) {
                    try {
                        // A read object must be followed by the document end; trailing content,
                        // such as a second value, raises JsonIOException.
                        if (reader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }

                // Primitives.wrap maps a primitive class such as int to Integer, so the cast also
                // works for primitive registrations.
                Class wrapperClass = Primitives.wrap(payloadClass);
                object = (wrapperClass != null ? wrapperClass : payloadClass).cast(object);
            }
        }

        return (T) object;
    }

    @Override
    public String getText() {
        return getValue(PUSH_TEXT);
    }

    /**
     * Extracts value from raw push message
     *
     * @param key The {@link String String} value key.
     * @return The extracted {@link String String} value, or an empty string if absent.
     */
    public String getValue(String key) {
        // An absent key gives an empty string, while a key mapped to null still returns null.
        return pushData.containsKey(key) ? pushData.get(key) : "";
    }

}
