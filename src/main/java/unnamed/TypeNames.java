/*
 * Builds static lookup tables linking Java primitive types, their wrapper classes, their names and
 * their JVM descriptor letters. A name-to-class table and a class-to-wrapper table serve as
 * working tables inside this block. The wrapper table is inverted into wrapperToPrimitive, and the
 * name-to-descriptor table is published together with its inverse as read-only maps.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class TypeNames
{
	/**
	 * Mutable map from wrapper class to primitive class, for example Integer.class to int; void
	 * has no entry.
	 */
	public static final HashMap wrapperToPrimitive;

	public static final Map<String, String> primitiveToDescriptor;
	public static final Map<String, String> descriptorToPrimitive;

	static
	{
		String.valueOf('.');
		String.valueOf('$');
		HashMap nameToPrimitive = new HashMap();
		Class<Boolean> boolean1 = Boolean.TYPE;
		nameToPrimitive.put("boolean", boolean1);
		Class<Byte> byte1 = Byte.TYPE;
		nameToPrimitive.put("byte", byte1);
		Class<Character> char1 = Character.TYPE;
		nameToPrimitive.put("char", char1);
		Class<Short> short1 = Short.TYPE;
		nameToPrimitive.put("short", short1);
		Class<Integer> int1 = Integer.TYPE;
		nameToPrimitive.put("int", int1);
		Class<Long> long1 = Long.TYPE;
		nameToPrimitive.put("long", long1);
		Class<Double> double1 = Double.TYPE;
		nameToPrimitive.put("double", double1);
		Class<Float> float1 = Float.TYPE;
		nameToPrimitive.put("float", float1);
		Class<Void> void1 = Void.TYPE;
		nameToPrimitive.put("void", void1);
		HashMap primitiveToWrapper = new HashMap();
		primitiveToWrapper.put(boolean1, Boolean.class);
		primitiveToWrapper.put(byte1, Byte.class);
		primitiveToWrapper.put(char1, Character.class);
		primitiveToWrapper.put(short1, Short.class);
		primitiveToWrapper.put(int1, Integer.class);
		primitiveToWrapper.put(long1, Long.class);
		primitiveToWrapper.put(double1, Double.class);
		primitiveToWrapper.put(float1, Float.class);
		// void maps to itself instead of to a wrapper, so the filter below leaves it out of
		// wrapperToPrimitive.
		primitiveToWrapper.put(void1, void1);
		wrapperToPrimitive = new HashMap();
		Iterator iterator = primitiveToWrapper.entrySet().iterator();

		Map.Entry entry;
		Class primitive;
		Class wrapper;
		while (iterator.hasNext())
		{
			entry = (Map.Entry)iterator.next();
			primitive = (Class)entry.getKey();
			wrapper = (Class)entry.getValue();
			// Skips any pair whose wrapper equals its primitive. Only void matches, so eight
			// entries remain.
			if (!primitive.equals(wrapper))
			{
				wrapperToPrimitive.put(wrapper, primitive);
			}
		}

		HashMap descriptorToNameMap = new HashMap();
		// Keys are primitive names and values are descriptor letters, for example "long" to "J";
		// void is not included.
		descriptorToNameMap.put("int", "I");
		descriptorToNameMap.put("boolean", "Z");
		descriptorToNameMap.put("float", "F");
		descriptorToNameMap.put("long", "J");
		descriptorToNameMap.put("short", "S");
		descriptorToNameMap.put("byte", "B");
		descriptorToNameMap.put("double", "D");
		descriptorToNameMap.put("char", "C");
		Map descriptorToName = new HashMap();
		iterator = descriptorToNameMap.entrySet().iterator();

		while (iterator.hasNext())
		{
			entry = (Map.Entry)iterator.next();
			// Swaps key and value, so "J" maps back to "long". The eight letters are distinct, so
			// no entry is overwritten.
			descriptorToName.put(entry.getValue(), entry.getKey());
		}

		// Both published maps are unmodifiable views, so they cannot be changed through these
		// fields.
		primitiveToDescriptor = Collections.unmodifiableMap(descriptorToNameMap);
		descriptorToPrimitive = Collections.unmodifiableMap(descriptorToName);
	}
}
