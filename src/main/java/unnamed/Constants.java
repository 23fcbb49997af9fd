/*
 * Holds one static int set to zero in a static initializer, so it is not a compile-time constant
 * and is not inlined.
 */
package unnamed;

public final class Constants extends ConstantHolder {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
