/*
 * Decodes values from an Event according to one integer type code fixed at construction. readValue
 * is the entry point: scalars are read directly and boxed. For primitive and string array codes,
 * readValue reads a tag that selects null, a short array whose size is in the tag, or a delimited
 * array handed to readIndefiniteArray. readArray reads a known number of elements, and
 * readIndefiniteArray also accepts a negative count and then reads until the source reports the
 * array end. javaClass reports the Java type each code produces.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;

/**
 * Читает значения и массивы заданного типа из {@link Event}.
 */
public final class TypeCodec extends ValueType {

    /**
     * Holds one of the private TYPE_ codes below; it picks the branch in every read method and in
     * javaClass.
     */
    public final int typeCode;

    /**
     * The code is not validated here. An unknown value fails only later, when a read method or
     * javaClass reaches its default branch and throws UnsupportedOperationException.
     */
    public TypeCodec(int type) {
        this.typeCode = type;
    }

    /**
     * Called by readValue for tags 16 to 31, where the count is taken from the tag.
     */
    @Override
    public final Object readArray(Event source, int count) {
        // Reads exactly count elements in order. A negative count throws
        // NegativeArraySizeException at allocation, and a count of 0 returns an empty array
        // without reading any elements.
        switch (typeCode) {
            case TypeCodec.TYPE_BOOLEAN_ARRAY: {
                boolean[] arr = new boolean[count];

                // readInto receives the newly allocated array before any element is read into it.
                source.readInto(arr);

                for (int i = 0; i < count; i++) {
                    arr[i] = source.readBoolean();
                }

                return arr;
            }
            case TypeCodec.TYPE_INT_ARRAY: {
                int[] arr = new int[count];

                source.readInto(arr);

                for (int i = 0; i < count; i++) {
                    arr[i] = source.readInt();
                }

                return arr;
            }
            case TypeCodec.TYPE_STRING_ARRAY: {
                String[] arr = new String[count];

                source.readInto(arr);

                for (int i = 0; i < count; i++) {
                    arr[i] = source.readString();
                }

                return arr;
            }
            case TypeCodec.TYPE_LONG_ARRAY: {
                long[] arr = new long[count];

                source.readInto(arr);

                for (int i = 0; i < count; i++) {
                    arr[i] = source.readLong();
                }

                return arr;
            }
            case TypeCodec.TYPE_SHORT_ARRAY: {
                short[] arr = new short[count];

                source.readInto(arr);

                for (int i = 0; i < count; i++) {
                    // Shorts are read as ints and narrowed to their low 16 bits: 70000 becomes
                    // 4464.
                    arr[i] = (short) source.readInt();
                }

                return arr;
            }
            case TypeCodec.TYPE_FLOAT_ARRAY: {
                float[] arr = new float[count];

                source.readInto(arr);

                for (int i = 0; i < count; i++) {
                    // Floats arrive as doubles and are rounded to the nearest float value.
                    arr[i] = (float) source.readDouble();
                }

                return arr;
            }
            case TypeCodec.TYPE_DOUBLE_ARRAY: {
                double[] arr = new double[count];

                source.readInto(arr);

                for (int i = 0; i < count; i++) {
                    arr[i] = source.readDouble();
                }

                return arr;
            }
            // Object elements come from readObject, so each may be of any type the source
            // produces.
            case TypeCodec.TYPE_OBJECT_ARRAY: {
                Object[] arr = new Object[count];

                source.readInto(arr);

                for (int i = 0; i < count; i++) {
                    arr[i] = source.readObject();
                }

                return arr;
            }
            // Byte, char and scalar codes are not handled as arrays here; they throw with the
            // codec's toString as the message.
            default:
                throw new UnsupportedOperationException(String.valueOf(this));
        }
    }

    @Override
    public final Object readIndefiniteArray(Event source, int count) {
        // A non-negative count reads that many elements and then calls endArray. A negative count,
        // passed through from readArrayLength in readValue, means the length is unknown: elements
        // are collected in a boxed list until isEndOfArray, then copied into an array of the exact
        // size.
        switch (typeCode) {
            case TypeCodec.TYPE_BOOLEAN_ARRAY: {
                if (count >= 0) {
                    boolean[] arr = new boolean[count];

                    source.readInto(arr);
                    for (int i = 0; i < count; i++) {
                        arr[i] = source.readBoolean();
                    }

                    // endArray is called after the elements in both branches, so the next read
                    // starts after the array.
                    source.endArray();

                    return arr;
                }

                // Example: three booleans before the end marker give a list of 3 and a boolean[3];
                // an immediate end marker gives an empty array.
                ArrayList<Boolean> arr = new ArrayList<>();

                while (!source.isEndOfArray()) {
                    arr.add(source.readBoolean());
                }

                source.endArray();

                boolean[] result = new boolean[arr.size()];
                source.readInto(result);
                for (int i = 0; i < result.length; i++) {
                    result[i] = arr.get(i);
                }

                return result;
            }
            case TypeCodec.TYPE_INT_ARRAY: {
                if (count >= 0) {
                    int[] arr = new int[count];

                    source.readInto(arr);
                    for (int i = 0; i < count; i++) {
                        arr[i] = source.readInt();
                    }

                    source.endArray();

                    return arr;
                }

                // Example: if the source holds 5, 7 and then the end marker, the loop adds 5 and
                // 7, endArray is called, and the result is int[]{5, 7}.
                ArrayList<Integer> arr = new ArrayList<>();

                while (!source.isEndOfArray()) {
                    arr.add(source.readInt());
                }

                source.endArray();

                int[] result = new int[arr.size()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = arr.get(i);
                }
                source.readInto(result);

                return result;
            }
            case TypeCodec.TYPE_STRING_ARRAY: {
                if (count >= 0) {
                    String[] arr = new String[count];

                    source.readInto(arr);
                    for (int i = 0; i < count; i++) {
                        arr[i] = source.readString();
                    }

                    source.endArray();

                    return arr;
                }

                ArrayList<String> arr = new ArrayList<>();

                while (!source.isEndOfArray()) {
                    arr.add(source.readString());
                }

                source.endArray();

                String[] result = new String[arr.size()];
                source.readInto(result);
                for (int i = 0; i < result.length; i++) {
                    result[i] = arr.get(i);
                }

                return result;
            }
            case TypeCodec.TYPE_LONG_ARRAY: {
                // In the counted branch the length is known up front, so no list is needed.
                if (count >= 0) {
                    long[] arr = new long[count];

                    source.readInto(arr);
                    for (int i = 0; i < count; i++) {
                        arr[i] = source.readLong();
                    }

                    source.endArray();

                    return arr;
                }

                ArrayList<Long> arr = new ArrayList<>();

                while (!source.isEndOfArray()) {
                    arr.add(source.readLong());
                }

                source.endArray();

                long[] result = new long[arr.size()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = arr.get(i);
                }
                source.readInto(result);

                return result;
            }
            case TypeCodec.TYPE_SHORT_ARRAY: {
                if (count >= 0) {
                    short[] arr = new short[count];
                    source.readInto(arr);

                    for (int i = 0; i < count; i++) {
                        arr[i] = (short) source.readInt();
                    }

                    source.endArray();

                    return arr;
                }

                ArrayList<Short> arr = new ArrayList<>();

                while (!source.isEndOfArray()) {
                    // Each int is narrowed to short before boxing, as in the counted branch.
                    arr.add((short) source.readInt());
                }

                source.endArray();

                // Copying unboxes each Short into a primitive array sized to the list.
                short[] result = new short[arr.size()];

                for (int i = 0; i < result.length; i++) {
                    result[i] = arr.get(i);
                }

                source.readInto(result);
                return result;
            }
            case TypeCodec.TYPE_FLOAT_ARRAY: {
                if (count >= 0) {
                    float[] arr = new float[count];
                    source.readInto(arr);

                    for (int i = 0; i < count; i++) {
                        arr[i] = (float) source.readDouble();
                    }

                    source.endArray();
                    return arr;
                }

                ArrayList<Float> arr = new ArrayList<>();

                while (!source.isEndOfArray()) {
                    // Doubles are narrowed to float before they are boxed and stored.
                    arr.add(new Float(source.readDouble()));
                }

                source.endArray();

                float[] result = new float[arr.size()];

                for (int i = 0; i < result.length; i++) {
                    result[i] = arr.get(i);
                }

                source.readInto(result);

                return result;
            }
            case TypeCodec.TYPE_DOUBLE_ARRAY: {
                if (count >= 0) {
                    double[] arr = new double[count];
                    source.readInto(arr);

                    for (int i = 0; i < count; i++) {
                        arr[i] = source.readDouble();
                    }

                    source.endArray();

                    return arr;
                }

                ArrayList<Double> arr = new ArrayList<>();

                while (!source.isEndOfArray()) {
                    arr.add(new Double(source.readDouble()));
                }

                source.endArray();

                double[] result = new double[arr.size()];
                source.readInto(result);
                for (int i = 0; i < result.length; i++) {
                    result[i] = arr.get(i);
                }

                return result;
            }
            case TypeCodec.TYPE_OBJECT_ARRAY: {
                if (count >= 0) {
                    Object[] arr = new Object[count];

                    source.readInto(arr);
                    for (int i = 0; i < count; i++) {
                        arr[i] = source.readObject();
                    }
                    source.endArray();
                    return arr;
                }

                ArrayList<Object> arr = new ArrayList<>();

                // Unlike the primitive cases, the result is an Object[] copy of the list, so the
                // elements keep the types they were read as.
                source.readInto(arr);
                while (!source.isEndOfArray()) {
                    arr.add(source.readObject());
                }

                source.endArray();

                Object[] result = new Object[arr.size()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = arr.get(i);
                }

                return result;
            }
            // Codes outside the eight array kinds throw with the codec's toString as the message.
            default:
                throw new UnsupportedOperationException(String.valueOf(this));
        }
    }

    @Override
    public final Object readValue(Event source) {
        Object value;

        // Dispatches on typeCode; primitive readings are autoboxed into the returned Object, which
        // is why javaClass names wrapper classes.
        switch (typeCode) {
            case TypeCodec.TYPE_BOOLEAN: {
                value = source.readBoolean();
                break;
            }
            case TypeCodec.TYPE_INT: {
                value = source.readInt();
                break;
            }
            case TypeCodec.TYPE_LONG: {
                value = source.readLong();
                break;
            }
            case TypeCodec.TYPE_SHORT: {
                value = (short) source.readInt();
                break;
            }
            case TypeCodec.TYPE_FLOAT: {
                // Float is read as a double and narrowed to the nearest float before boxing.
                value = (float) source.readDouble();
                break;
            }
            case TypeCodec.TYPE_DOUBLE: {
                value = source.readDouble();
                break;
            }
            case TypeCodec.TYPE_STRING: {
                value = source.readString();
                break;
            }
            case TypeCodec.TYPE_DATE: {
                // The source gives epoch milliseconds, which are wrapped in a new Date.
                long millis = source.readDateMillis();

                value = new Date(millis);
                break;
            }
            case TypeCodec.TYPE_BYTE: {
                // Byte is read as an int and narrowed to its low 8 bits: 200 becomes -56.
                value = (byte) source.readInt();
                break;
            }
            case TypeCodec.TYPE_BYTE_ARRAY: {
                value = source.readBytes();
                break;
            }
            case TypeCodec.TYPE_CHAR_ARRAY: {
                String string = source.readString();

                // A null string stays null; otherwise its characters are copied into a new char
                // array of the same length, so "abc" gives {'a','b','c'}.
                if (string == null) {
                    value = null;
                } else {
                    int length = string.length();

                    char[] chars = new char[length];
                    string.getChars(0, length, chars, 0);

                    value = chars;
                }
                break;
            }
            case TypeCodec.TYPE_OBJECT: {
                value = source.readObject();
                break;
            }
            case TypeCodec.TYPE_CHARACTER: {
                String string = source.readString();

                // A boxed Character can be null, so a null or empty string gives null; otherwise
                // only the first char is kept, so "xy" gives 'x'.
                if (string == null || string.equals("")) {
                    value = null;
                } else {
                    value = string.charAt(0);
                }

                break;
            }
            case TypeCodec.TYPE_CHAR: {
                String string = source.readString();

                // A primitive char cannot be null, so a null or empty string maps to '\0' instead.
                if (string == null || string.equals("")) {
                    value = '\0';
                } else {
                    value = string.charAt(0);
                }

                break;
            }
            case TypeCodec.TYPE_VOID: {
                // The object is still consumed so the source moves past it, but void always yields
                // null.
                source.readObject();

                value = null;

                break;
            }
            case TypeCodec.TYPE_NUMBER: {
                value = source.readObject();

                break;
            }
            // Byte and char arrays are read above as bytes or as a string. These seven codes share
            // one tag-driven path, and object arrays are not listed here, so they reach the
            // default.
            case TypeCodec.TYPE_INT_ARRAY:
            case TypeCodec.TYPE_LONG_ARRAY:
            case TypeCodec.TYPE_SHORT_ARRAY:
            case TypeCodec.TYPE_FLOAT_ARRAY:
            case TypeCodec.TYPE_DOUBLE_ARRAY:
            case TypeCodec.TYPE_BOOLEAN_ARRAY:
            case TypeCodec.TYPE_STRING_ARRAY: {
                // The tag decides the layout: a null marker, a short form with the count inside
                // the tag, or a delimited form.
                final int tag = source.readTag();
                switch (tag) {
                    case 78: {
                        // Tag 78 yields a null array without reading anything more.
                        value = null;
                        break;
                    }
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31: {
                        // размер массива задан самим тегом
                        final int count = tag - 16;
                        // One int is read and discarded before the elements, then readArray reads
                        // count values. Example: tag 19 gives count 3, and tags 16 to 31 cover
                        // counts 0 to 15.
                        source.readInt();

                        value = readArray(source, count);
                        break;
                    }
                    default: {
                        // Any other tag starts a delimited array; the length read next may be
                        // negative, which makes readIndefiniteArray read until the end marker.
                        source.beginArray();

                        value = readIndefiniteArray(source, source.readArrayLength());
                        break;
                    }
                }
                break;
            }
            default:
                // Throws without a message, unlike the array readers, which include toString.
                throw new UnsupportedOperationException();
        }
        return value;
    }

    @Override
    public final Class<?> javaClass() {
        // Scalar codes map to wrapper classes because readValue boxes them. Void maps to
        // void.class, both char codes map to Character, and array codes map to their primitive or
        // object array classes.
        switch (this.typeCode) {
            case TypeCodec.TYPE_VOID:
                return void.class;
            case TypeCodec.TYPE_BOOLEAN:
                return Boolean.class;
            case TypeCodec.TYPE_BYTE:
                return Byte.class;
            case TypeCodec.TYPE_SHORT:
                return Short.class;
            case TypeCodec.TYPE_INT:
                return Integer.class;
            case TypeCodec.TYPE_LONG:
                return Long.class;
            case TypeCodec.TYPE_FLOAT:
                return Float.class;
            case TypeCodec.TYPE_DOUBLE:
                return Double.class;
            case TypeCodec.TYPE_CHAR:
            case TypeCodec.TYPE_CHARACTER:
                return Character.class;
            case TypeCodec.TYPE_STRING:
                return String.class;
            case TypeCodec.TYPE_DATE:
                return Date.class;
            case TypeCodec.TYPE_NUMBER:
                return Number.class;
            case TypeCodec.TYPE_OBJECT:
                return Object.class;
            case TypeCodec.TYPE_BOOLEAN_ARRAY:
                return boolean[].class;
            case TypeCodec.TYPE_BYTE_ARRAY:
                return byte[].class;
            case TypeCodec.TYPE_SHORT_ARRAY:
                return short[].class;
            case TypeCodec.TYPE_INT_ARRAY:
                return int[].class;
            case TypeCodec.TYPE_LONG_ARRAY:
                return long[].class;
            case TypeCodec.TYPE_FLOAT_ARRAY:
                return float[].class;
            case TypeCodec.TYPE_DOUBLE_ARRAY:
                return double[].class;
            case TypeCodec.TYPE_CHAR_ARRAY:
                return char[].class;
            case TypeCodec.TYPE_STRING_ARRAY:
                return String[].class;
            case TypeCodec.TYPE_OBJECT_ARRAY:
                return Object[].class;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final String toString() {
        // Passes the "TypeCodec[" prefix, typeCode and "]" to ToStringHelper.format; the array
        // readers put this text in their exception messages.
        return ToStringHelper.format(new StringBuilder().append(TypeCodec.class.getSimpleName()).append("["), typeCode, "]");
    }

    /**
     * Codes run from 0 to 24, with 11 unassigned; because they are private, callers outside this
     * class pass raw numbers to the constructor.
     */
    private static final int TYPE_VOID = 0;
    private static final int TYPE_BOOLEAN = 1;
    private static final int TYPE_BYTE = 2;
    private static final int TYPE_SHORT = 3;
    private static final int TYPE_INT = 4;
    private static final int TYPE_LONG = 5;
    private static final int TYPE_FLOAT = 6;
    private static final int TYPE_DOUBLE = 7;
    private static final int TYPE_CHAR = 8;
    private static final int TYPE_CHARACTER = 9;
    private static final int TYPE_STRING = 10;
    private static final int TYPE_DATE = 12;
    private static final int TYPE_NUMBER = 13;
    private static final int TYPE_OBJECT = 14;
    private static final int TYPE_BOOLEAN_ARRAY = 15;
    private static final int TYPE_BYTE_ARRAY = 16;
    private static final int TYPE_SHORT_ARRAY = 17;
    private static final int TYPE_INT_ARRAY = 18;
    private static final int TYPE_LONG_ARRAY = 19;
    private static final int TYPE_FLOAT_ARRAY = 20;
    private static final int TYPE_DOUBLE_ARRAY = 21;
    private static final int TYPE_CHAR_ARRAY = 22;
    private static final int TYPE_STRING_ARRAY = 23;
    private static final int TYPE_OBJECT_ARRAY = 24;
}
