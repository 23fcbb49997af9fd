/*
 * Accepts only the character codes 0, 1, 2 and 3, through one shared instance.
 */
package unnamed;

public final class CodeFilter implements IdChecker {
    public static final CodeFilter INSTANCE = new CodeFilter();

    /**
     * @see IdChecker#matches(int)
     */
    @Override
    public final boolean matches(int charCode) {
        return charCode == 0 || charCode == 1 || charCode == 2 || charCode == 3;
    }
}
