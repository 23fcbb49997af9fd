/*
 * Reads a JSON array into a Java array whose component class is known only at runtime, covering
 * both plain array classes and generic array types. The factory accepts only array types, asks
 * Gson for an adapter for the component type and wraps it; read collects elements into a list
 * first, because the count is unknown until the closing bracket, then copies them into an array
 * created reflectively. A JSON null yields null.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;

public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {
	public final TypeAdapterRuntimeTypeWrapper delegate;
	public final Class<E> componentType;


	@Override
	public final Object read(JsonReader2 jsonReader) throws MalformedURLException, UnknownHostException, JsonIOException {
		if (jsonReader.peek() == JsonToken2.NULL) {
			jsonReader.nextNull();
			return null;
		}
		ArrayList arrayList = new ArrayList();
		jsonReader.beginArray();
		while (jsonReader.hasNext()) {
			// Each element goes through the wrapped element adapter, so nested objects and arrays
			// are handled by their own adapters.
			arrayList.add(delegate.delegate.read(jsonReader));
		}
		jsonReader.endArray();
		int size = arrayList.size();
		// Array.newInstance also builds primitive arrays, and Array.set unboxes, so Integer
		// elements fill an int[].
		Object newInstance = Array.newInstance(componentType, size);
		for (int i = 0; i < size; i++) {
			Array.set(newInstance, i, arrayList.get(i));
		}
		return newInstance;
	}

	public ArrayTypeAdapter(Gson gson, TypeAdapter<E> typeAdapter, Class<E> componentType) {
		delegate = new TypeAdapterRuntimeTypeWrapper(gson, typeAdapter, componentType);
		this.componentType = componentType;
	}

	public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
		@Override
		public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
			Type type = token.type;
			boolean isGenericArray = type instanceof GenericArrayType;
			// Returning null tells Gson this factory does not handle the type, so it tries the
			// next factory.
			if (!isGenericArray) {
				if (!(type instanceof Class)) return null;
				if (!((Class) type).isArray()) return null;
			}

			Type genericComponentType;
			if (isGenericArray) {
				genericComponentType = ((GenericArrayType) type).getGenericComponentType();
			} else {
				genericComponentType = ((Class) type).getComponentType();
			}

			TypeToken elementTypeToken = new TypeToken(genericComponentType);
			TypeAdapter elementTypeAdapter = gson.getAdapter(elementTypeToken);
			// The raw class is needed for array creation, e.g. List<String>[] gives List.
			Class componentClass = TypeUtil.getRawType(genericComponentType);
			return new ArrayTypeAdapter(gson, elementTypeAdapter, componentClass);
		}
	};
}
