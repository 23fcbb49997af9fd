/*
 * Writes an object array to a ValueSink as a tagged header carrying its length and a type name,
 * followed by each element through writeObject.
 */
package unnamed;

public final class ArrayWriter extends AbstractValueWriter {

    /**
     * Adds one "[" per array level: String[] gives "[string", Object[][] gives "[[object" and
     * Integer[] gives "[java.lang.Integer".
     */
    public static String describeType(Class<?> type) {
        if (type.isArray()) {
            return "[" + describeType(type.getComponentType());
        } else {
            String name = type.getName();
            if (name.equals("java.lang.String")) {
                return "string";
            } else if (name.equals("java.lang.Object")) {
                return "object";
            } else {
                return name.equals("java.util.Date") ? "date" : name;
            }
        }
    }

    @Override
    public final void write(ValueSink sink, Object object) {
        if (sink.matches(object)) return;

        // Only reference arrays pass this cast; a primitive array such as int[] throws
        // ClassCastException.
        Object[] arr = (Object[]) object;
        boolean hasEnd = sink.writeTagged(arr.length, describeType(object.getClass()));
        for (int i = 0; i < arr.length; i++) {
            sink.writeObject(arr[i]);
        }
        // The boolean from writeTagged decides whether writeStart follows the elements.
        if (hasEnd) {
            sink.writeStart();
        }
    }
}
