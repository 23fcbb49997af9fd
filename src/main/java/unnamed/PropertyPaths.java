/*
 * Returns the varargs array itself; of() gives an empty array.
 */
package unnamed;

/**
 * The property paths of a composite details row.
 */
public final class PropertyPaths {

    public static String[] of(String... paths) {
        return paths;
    }
}
