/*
 * Reads a value by following a field path: FieldPath.parse splits the name into segments, and each
 * segment is found with MethodInvoker.findField on the runtime class of the current value, then
 * read with MethodInvoker.getFieldValue.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldPathAccessor2 extends MethodInvoker {
    public static Object getValueByPath(String fieldName, Object obj) {
        FieldPath path = FieldPath.parse(fieldName);
        d31.n(obj, "Can't get value of field '%s' of null object.", path);
        d31.n(path, "path must not be null.");
        d31.l(path.segments.size() == 0, "path must not be empty.");
        Object current = obj;
        for (int i = 0; i < path.segments.size(); i++) {
            String segment = path.segmentAt(i);
            // A null value partway along ends the walk, and the call returns null instead of
            // failing.
            if (current != null) {
                Field field = MethodInvoker.findField(segment, current.getClass());
                if (field == null) {
                    FieldPath fullPath = path.subPath(0, i + 1);
                    // The message names the root object's class, not the class where the lookup
                    // failed.
                    Class<?> cls = obj.getClass();
                    StringBuilder sb = new StringBuilder("Can't get value of field '");
                    sb.append(path);
                    sb.append("'. No field '");
                    sb.append(segment);
                    sb.append("' (full path '");
                    sb.append(fullPath);
                    sb.append("') in class '");
                    sb.append(cls);
                    sb.append("'. ");
                    throw new FieldAccessException(sb.toString());
                }
                current = MethodInvoker.getFieldValue(field, current);
            } else {
                current = null;
                break;
            }
        }
        return current;
    }
}
