package unnamed;

/**
 * Shared values of the array helpers.
 */
public final class ArrayHelper {

    /**
     * The empty array that an array built by appending starts from.
     */
    public static final Object[] MARKER = new Object[0];
}
