/*
 * Makes one wrapped TypeAdapter serve every raw type assignable to typeHierarchy. For each such
 * type, create returns an adapter that reads through the wrapped one and rejects a non-null result
 * that is not an instance of the requested type. Unrelated types get null, so other factories can
 * answer them.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class TypeHierarchyAdapterFactory implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final Class typeHierarchy;

    public TypeHierarchyAdapterFactory(Class cls, TypeAdapter typeAdapter) {
        this.typeHierarchy = cls;
        this.adapter = typeAdapter;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        final Class rawType = typeToken.rawType;
        if (!this.typeHierarchy.isAssignableFrom(rawType)) {
            return null;
        }
        return new TypeAdapter() {
            @Override
            public final Object read(JsonReader2 jsonReader) throws MalformedURLException, UnknownHostException, ReadException {
                Object read = TypeHierarchyAdapterFactory.this.adapter.read(jsonReader);
                if (read != null) {
                    Class cls = rawType;
                    // With hierarchy Number, a request for Integer whose read yields a Long throws
                    // JsonException.
                    if (!cls.isInstance(read)) {
                        throw new JsonException("Expected a " + cls.getName() + " but was " + read.getClass().getName());
                    }
                }
                return read;
            }
        };
    }

    @Override
    public final String toString() {
        return "Factory[typeHierarchy=" + this.typeHierarchy.getName() + ",adapter=" + this.adapter + "]";
    }
}
