/*
 * Exposes FLAG, set to 0 once during class initialization.
 */
package unnamed;

public final class ConstantsHolder extends ConstantsBase {
    public static final int FLAG;

    static {
        FLAG = 0;
    }
}
