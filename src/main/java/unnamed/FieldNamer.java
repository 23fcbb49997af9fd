package unnamed;

import java.lang.reflect.Field;

/**
 * Derives a name for a reflected field.
 */
public interface FieldNamer {
    /**
     * Returns the name to use for the field.
     */
    String nameOf(Field f);
}
