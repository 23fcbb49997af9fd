/*
 * Builds object arrays from a y0 parser, typed by componentType when one is given and as Object[]
 * otherwise. Method f reads exactly the given number of elements. Method g also accepts a negative
 * length, meaning the count is unknown, and then collects elements until parser.b() returns true.
 * Both methods hand the container to parser.a before filling it, and each element is read with
 * parser.o(cls) or, without a type, with parser.n().
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;

public final class ObjectArrayDeserializer extends G0 {

	public final Class<?> componentType;
	public Class<?> arrayClass;

	public ObjectArrayDeserializer(Class<?> cls) {
		super();
		componentType = cls;
		// When cls is null, or Array.newInstance rejects it (void.class throws
		// IllegalArgumentException), arrayClass falls back to Object[].class.
		if (cls != null) {
			try {
				Object concreteInstance = Array.newInstance(cls, 0);
				arrayClass = concreteInstance.getClass();
			} catch (Exception e) {
			}
		}
		if (this.arrayClass == null) {
			this.arrayClass = Object[].class;
		}
	}

	@Override
	public Class a() {
		return arrayClass;
	}

	@Override
	public Object f(y0 parser, int length) {
		final Class<?> cls = componentType;
		// For cls String.class and length 3, this creates a String[3], whose slots are then filled
		// in order with parser.o(String.class).
		Object[] array = (cls != null) ? ((Object[]) Array.newInstance(cls, length)) : new Object[length];
		parser.a(array);
		if (cls != null) {
			for (int i = 0; i < array.length; i++) {
				array[i] = parser.o(cls);
			}
		} else {
			for (int i = 0; i < array.length; i++) {
				array[i] = parser.n();
			}
		}
		return array;
	}

	@Override
	public Object g(y0 parser, int length) {
		Object[] array;
		final Class<?> cls = componentType;
		// A negative length means the element count is not known in advance, so elements go into a
		// growable list first.
		if (length < 0) {
			ArrayList<Object> ao = new ArrayList<>();
			// In this branch the list, not the final array, is passed to parser.a.
			parser.a(ao);
			if (cls != null) {
				while (!parser.b()) {
					ao.add(parser.o(cls));
				}
			} else {
				while (!parser.b()) {
					ao.add(parser.n());
				}
			}
			parser.j();
			length = ao.size();
			// The list is copied into an array of exactly its size: five collected elements give
			// an array of length 5.
			array = (cls != null) ? ((Object[]) Array.newInstance(cls, length)) : new Object[length];
			for (int i = 0; i < length; i++) {
				array[i] = ao.get(i);
			}
		} else {
			array = (cls != null) ? ((Object[]) Array.newInstance(cls, length)) : new Object[length];
			parser.a(array);
			if (cls != null) {
				for (int i = 0; i < length; i++) {
					array[i] = parser.o(cls);
				}
			} else {
				for (int i = 0; i < length; i++) {
					array[i] = parser.n();
				}
			}
			// g calls parser.j() after the elements in both branches.
			parser.j();
		}
		return array;
	}

	@Override
	public String toString() {
		return "ArrayDeserializer[" + componentType + "]";
	}

}
