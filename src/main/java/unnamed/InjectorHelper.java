package unnamed;

import java.lang.reflect.Field;

public final class InjectorHelper {

    /**
     * Sets the field of the target, private ones included.
     */
    public static void setField(Object target, Object value, Field field) {
        try {
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Can't inject field '" + field.getName() + "' of " + target.getClass().getName(), e);
        }
    }
}
