/*
 * Visibility flag for protected static members, named protected_static with the internal flag set.
 * It displays as protected followed by a protected static comment and normalizes to the plain
 * Protected instance.
 */
package unnamed;

public final class ProtectedStaticFlag extends VisibilityFlag {

    public static final ProtectedStaticFlag PROTECTED_STATIC =
            new ProtectedStaticFlag("protected_static", true);

    @Override
    public final String displayName() {
        return "protected/*protected static*/";
    }

    @Override
    public final VisibilityFlag normalize() {
        ProtectedFlag normalized = VisibilityFlags.Protected.INSTANCE;
        return normalized;
    }

    public ProtectedStaticFlag(String name, boolean internal) {
        super(name, internal);
    }

}
