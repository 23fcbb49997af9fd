/*
 * Reads a value by following a parsed field path through nested objects with reflection; a field
 * absent from the path throws FieldAccessException.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.lang.reflect.Field;

/**
 * Чтение значений полей объекта по пути из имён полей.
 */
public final class FieldPathAccessor {

    /**
     * Возвращает значение по пути полей; если промежуточное значение равно null, возвращает null.
     */
    public static Object getPathValue(String fieldPathString, Object curObj) {
        FieldPath fieldPath = FieldPath.parse(fieldPathString);
        // The root object must be non-null, since only nulls reached partway along the path are
        // tolerated.
        Preconditions.checkNotNull(curObj, "Can't get value of field '%s' of null object.", fieldPath);

        Object resValue = curObj;
        Preconditions.checkNotNull(fieldPath, "path must not be null.");
        // An empty path is rejected instead of returning the root object itself.
        Preconditions.checkArgument(fieldPath.parts.size() != 0, "path must not be empty.");
        for (int processedFields = 0; processedFields < fieldPath.parts.size(); processedFields++) {
            final String fName = fieldPath.get(processedFields);
            if (resValue != null) {
                // Each field is looked up on the runtime class of the current value, not on a
                // declared field type.
                final Field tField = MethodInvoker.findField(fName, resValue.getClass());
                if (tField == null) {
                    final FieldPath fPath = fieldPath.subPath(0, processedFields + 1);
                    // fPath covers the parts up to and including the absent one, so a failure on
                    // the second part reports a two-part path. The class shown is the root
                    // object's class.
                    Class<?> fieldHolderClass = curObj.getClass();
                    throw new FieldAccessException("Can't get value of field '" + fieldPath + "'. No field '" + fName + "' (full path '" + fPath + "') in class '" + fieldHolderClass + "'. ");
                }
                resValue = MethodInvoker.getFieldValue(tField, resValue);
            } else {
                resValue = null;
                break;
            }
        }

        return resValue;
    }

}
