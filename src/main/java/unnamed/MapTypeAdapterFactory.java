/*
 * A Gson factory that builds adapters for any Map type. create works out the key and value types,
 * fetches their adapters from Gson, and wraps them with a map constructor in MapAdapter.
 * MapAdapter.read accepts JSON null, an object of name/value pairs, or an array of two-element
 * [key, value] arrays, and rejects repeated keys.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;

public final class MapTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public MapTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.type;
        if (!Map.class.isAssignableFrom(typeToken.rawType)) {
            // Returning null tells Gson this factory does not handle the type, so other factories
            // are tried.
            return null;
        }
        Class<?> rawType = $Gson$Types.getRawType(type);
        // These are the defaults for a raw Map or when type arguments can't be resolved: keys and
        // values are then read as Object.
        Type[] typeArr = {Object.class, Object.class};
        if (type == Properties.class) {
            // Properties holds strings, so it is read as a String-to-String map.
            typeArr[0] = String.class;
            typeArr[1] = String.class;
        } else {
            Preconditions.checkArgument(Map.class.isAssignableFrom(rawType));
            // Walks the type's supertypes up to Map and resolves its arguments; a class extending
            // HashMap<String, Integer> gives [String, Integer].
            Type f = $Gson$Types.resolve(type, rawType, $Gson$Types.getGenericSupertype(type, rawType, Map.class), new HashSet());
            if (f instanceof ParameterizedType) {
                typeArr = ((ParameterizedType) f).getActualTypeArguments();
            }
        }
        Type type2 = typeArr[0];
        // Boolean keys use a string-based adapter because JSON object names are strings, e.g.
        // "true".
        TypeAdapter adapter = (type2 == Boolean.TYPE || type2 == Boolean.class) ? TypeAdapters.BOOLEAN_AS_STRING : gson.getAdapter(new TypeToken<>(type2));
        TypeAdapter adapter2 = gson.getAdapter(new TypeToken<>(typeArr[1]));
        return new MapAdapter(gson, typeArr[0], adapter, typeArr[1], adapter2, this.constructorConstructor.get(typeToken));
    }

    public final class MapAdapter<K, V> extends TypeAdapter {

        public final TypeAdapterRuntimeTypeWrapper keyAdapter;
        public final TypeAdapterRuntimeTypeWrapper valueAdapter;
        public final ObjectConstructor<? extends Map<K, V>> mapConstructor;

        public MapAdapter(Gson gson, Type keyType, TypeAdapter<K> keyTypeAdapter, Type valueType, TypeAdapter<V> valueTypeAdapter, ObjectConstructor<? extends Map<K, V>> mapConstructor) {
            this.keyAdapter = new TypeAdapterRuntimeTypeWrapper<>(gson, keyTypeAdapter, keyType);
            this.valueAdapter = new TypeAdapterRuntimeTypeWrapper<>(gson, valueTypeAdapter, valueType);
            this.mapConstructor = mapConstructor;
        }

        @Override
        public final Object read(JsonReader jsonReader) throws MalformedURLException, UnknownHostException, JsonReadException {
            JsonToken peek = jsonReader.peek();
            Map map1;
            // JSON null yields a null map, not an empty one.
            if (peek == JsonToken.NULL) {
                jsonReader.nextNull();
                map1 = null;
            } else {
                Map map = mapConstructor.construct();
                TypeAdapterRuntimeTypeWrapper valueWrapper = valueAdapter;
                TypeAdapterRuntimeTypeWrapper keyWrapper = keyAdapter;
                // The array form, e.g. [[1,"a"],[2,"b"]], lets keys be any JSON value, not just
                // names.
                if (peek == JsonToken.BEGIN_ARRAY) {
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        jsonReader.beginArray();
                        Object obj = keyWrapper.delegate.read(jsonReader);
                        // put returns the previous value, so a non-null result means the key
                        // appeared before, and reading stops with an error.
                        if (map.put(obj, valueWrapper.delegate.read(jsonReader)) != null) {
                            throw new JsonSyntaxException("duplicate key: " + obj);
                        }
                        jsonReader.endArray();
                    }
                    jsonReader.endArray();
                    return map;
                }
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    // Makes the next property name readable as a value, so an Integer key adapter
                    // can read the name "5" as 5.
                    JsonReaderInternalAccess.INSTANCE.promoteNameToValue(jsonReader);
                    Object obj2 = keyWrapper.delegate.read(jsonReader);
                    if (map.put(obj2, valueWrapper.delegate.read(jsonReader)) != null) {
                        throw new JsonSyntaxException("duplicate key: " + obj2);
                    }
                }
                jsonReader.endObject();
                map1 = map;
            }
            return map1;
        }
    }

}
