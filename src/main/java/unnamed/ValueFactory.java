/*
 * Converts plain Java values into the program's Value objects. toValue maps each boxed primitive
 * and String to its own wrapper, null to NullValue, and each primitive array type to an array
 * value. It returns null for any other type. Arrays are first boxed into a List and passed to
 * toArrayValue, which converts every element back through toValue. It then attaches the element
 * type, resolved immediately from the given GraphNode or later through a PrimitiveArrayTypeMapper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ValueFactory {
    /**
     * The class keeps no state, so this one shared object serves every caller.
     */
    public static final ValueFactory INSTANCE = new ValueFactory();

    /**
     * The GraphNode is used only for primitive arrays and may be null.
     */
    public final Value toValue(GraphNode node, Object obj) {
        List<?> listOfSingleByte;
        // Boxed primitives are tested one by one, and each branch unboxes and wraps the value; for
        // example, an Integer 7 becomes IntTypeProvider(7).
        if (obj instanceof Byte) {
            byte byteValue = ((Number) obj).byteValue();
            return new ByteTypeResolver(byteValue);
        }
        if (obj instanceof Short) {
            short shortValue = ((Number) obj).shortValue();
            return new ShortValue(shortValue);
        }
        if (obj instanceof Integer) {
            int intValue = ((Number) obj).intValue();
            return new IntTypeProvider(intValue);
        }
        if (obj instanceof Long) {
            long longValue = ((Number) obj).longValue();
            return new LongValue(longValue);
        }
        if (obj instanceof Character) {
            // requireNonNull cannot throw here, because instanceof already rules out null.
            return new CharValue(Objects.requireNonNull((Character) obj));
        }
        if (obj instanceof Float) {
            float floatValue = ((Number) obj).floatValue();
            return new FloatLiteral(floatValue);
        }
        if (obj instanceof Double) {
            double doubleValue = ((Number) obj).doubleValue();
            return new DoubleValue(doubleValue);
        }
        if (obj instanceof Boolean) {
            return new BooleanTypeFactory(Objects.requireNonNull((Boolean) obj));
        }
        if (obj instanceof String) {
            return new StringValue((String) obj);
        }
        // Every primitive array type below is boxed the same way. One element goes to
        // singletonList2, several go into a presized ArrayList, and none gives Empties.EMPTY_LIST.
        if (obj instanceof byte[]) {
            if (((byte[]) obj).length == 1) {
                listOfSingleByte = ParameterUtils.singletonList2(((byte[]) obj)[0]);
            } else if (((byte[]) obj).length != 0) {
                ArrayList<Object> create = new ArrayList<>(((byte[]) obj).length);
                int length = ((byte[]) obj).length;
                for (int i = 0; i < length; i++) {
                    // Each byte is autoboxed to Byte, so toArrayValue later turns it into a
                    // ByteTypeResolver.
                    create.add(((byte[]) obj)[i]);
                }
                listOfSingleByte = create;
            } else {
                listOfSingleByte = Empties.EMPTY_LIST;
            }
            // The node passed in decides whether the element type is resolved now or later.
            return toArrayValue(listOfSingleByte, node, PrimitiveType.BYTE);
        }
        // For example, a short[] {1, 2} becomes a list of two Short values and then an array of
        // two ShortValue objects.
        if (obj instanceof short[]) {
            List<?> shorts;
            if (((short[]) obj).length == 1) {
                shorts = ParameterUtils.singletonList2(((short[]) obj)[0]);
            } else if (((short[]) obj).length != 0) {
                ArrayList<Object> create = new ArrayList<>(((short[]) obj).length);
                int length = ((short[]) obj).length;
                for (int i = 0; i < length; i++) {
                    create.add(((short[]) obj)[i]);
                }
                shorts = create;
            } else {
                shorts = Empties.EMPTY_LIST;
            }
            return toArrayValue(shorts, node, PrimitiveType.SHORT);
        }
        if (obj instanceof int[]) {
            List<?> ints;
            // A one-element int[] is handed to singletonList2 instead of a new ArrayList being
            // allocated.
            if (((int[]) obj).length == 1) {
                ints = ParameterUtils.singletonList2(((int[]) obj)[0]);
            } else if (((int[]) obj).length != 0) {
                ArrayList<Object> create = new ArrayList<>(((int[]) obj).length);
                int length = ((int[]) obj).length;
                for (int i = 0; i < length; i++) {
                    create.add(((int[]) obj)[i]);
                }
                ints = create;
            } else {
                // An empty int[] yields Empties.EMPTY_LIST, so the array value has no elements but
                // still carries INT as its type.
                ints = Empties.EMPTY_LIST;
            }
            return toArrayValue(ints, node, PrimitiveType.INT);
        }
        if (obj instanceof long[]) {
            List<?> longs;
            if (((long[]) obj).length == 1) {
                longs = ParameterUtils.singletonList2(((long[]) obj)[0]);
            } else if (((long[]) obj).length != 0) {
                ArrayList<Object> create = new ArrayList<>(((long[]) obj).length);
                int length = ((long[]) obj).length;
                for (int i = 0; i < length; i++) {
                    create.add(((long[]) obj)[i]);
                }
                longs = create;
            } else {
                longs = Empties.EMPTY_LIST;
            }
            return toArrayValue(longs, node, PrimitiveType.LONG);
        }
        if (obj instanceof char[]) {
            List<?> chars;
            if (((char[]) obj).length == 1) {
                chars = ParameterUtils.singletonList2(((char[]) obj)[0]);
            } else if (((char[]) obj).length != 0) {
                ArrayList<Object> create = new ArrayList<>(((char[]) obj).length);
                int length = ((char[]) obj).length;
                for (int i = 0; i < length; i++) {
                    // Each char is boxed to Character and later wrapped as a CharValue.
                    create.add(((char[]) obj)[i]);
                }
                chars = create;
            } else {
                chars = Empties.EMPTY_LIST;
            }
            return toArrayValue(chars, node, PrimitiveType.CHAR);
        }
        if (obj instanceof float[]) {
            List<?> floats;
            if (((float[]) obj).length == 1) {
                floats = ParameterUtils.singletonList2(((float[]) obj)[0]);
            } else if (((float[]) obj).length != 0) {
                ArrayList<Object> create = new ArrayList<>(((float[]) obj).length);
                int length = ((float[]) obj).length;
                for (int i = 0; i < length; i++) {
                    create.add(((float[]) obj)[i]);
                }
                floats = create;
            } else {
                floats = Empties.EMPTY_LIST;
            }
            return toArrayValue(floats, node, PrimitiveType.FLOAT);
        }
        if (obj instanceof double[]) {
            List<?> doubles;
            if (((double[]) obj).length == 1) {
                doubles = ParameterUtils.singletonList2(((double[]) obj)[0]);
            } else if (((double[]) obj).length != 0) {
                ArrayList<Object> create = new ArrayList<>(((double[]) obj).length);
                int length = ((double[]) obj).length;
                for (int i = 0; i < length; i++) {
                    create.add(((double[]) obj)[i]);
                }
                doubles = create;
            } else {
                doubles = Empties.EMPTY_LIST;
            }
            return toArrayValue(doubles, node, PrimitiveType.DOUBLE);
        }
        // Each boolean[] element becomes a Boolean and then a BooleanTypeFactory value.
        if (obj instanceof boolean[]) {
            List<?> booleans;
            if (((boolean[]) obj).length == 1) {
                booleans = ParameterUtils.singletonList2(((boolean[]) obj)[0]);
            } else if (((boolean[]) obj).length != 0) {
                ArrayList<Object> create = new ArrayList<>(((boolean[]) obj).length);
                int length = ((boolean[]) obj).length;
                for (int i = 0; i < length; i++) {
                    create.add(((boolean[]) obj)[i]);
                }
                booleans = create;
            } else {
                booleans = Empties.EMPTY_LIST;
            }
            return toArrayValue(booleans, node, PrimitiveType.BOOLEAN);
        }
        // null is tested last, since none of the instanceof checks above match it.
        if (obj == null) {
            return new NullValue(null);
        }
        // Any other object, such as an Object[] or a List, is not converted and yields null.
        return null;
    }

    public final ArrayValue toArrayValue(List<?> list, GraphNode node, PrimitiveType type) {
        // The list is passed through CollectionUtils2.toList before iteration.
        Iterable list2 = (Iterable) CollectionUtils2.toList((Iterable) list);
        ArrayList arrayList = new ArrayList<>();
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            // Elements are converted with a null node; any element that toValue cannot convert is
            // dropped rather than added as null.
            Value value = toValue(null, it.next());
            if (value != null) {
                arrayList.add(value);
            }
        }
        if (node != null) {
            // With a node, the array type is resolved immediately, and a null result fails the
            // check.
            SupertypeInfo arrayType = node.getKind().getPrimitiveArrayType(type);
            NullChecks.checkNotNullExpressionValue("getPrimitiveArrayKotlinType(...)", arrayType);
            return new TypedArrayValue(arrayList, arrayType);
        }
        // Without a node, the mapper resolves the same type later, when it is invoked with a
        // GraphNode.
        PrimitiveArrayTypeMapper mapper = new PrimitiveArrayTypeMapper(type);
        return new ArrayValue(arrayList, mapper);
    }
}
