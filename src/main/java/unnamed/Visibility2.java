/*
 * Visibility level named protected_and_package, with the public API flag set, whose next level is
 * Protected and whose printed name is protected with an inline marker. compareVisibility returns 0
 * for an equal visibility, null for Incomparable, 1 for Private or PrivateToThis, and -1 for
 * anything else.
 */
package unnamed;

public final class Visibility2 extends Visibility {
    public static final Visibility2 PROTECTED_AND_PACKAGE = new Visibility2("protected_and_package", true);

    @Override
    public final Integer compareVisibility(Visibility other) {
        Preconditions.checkNotNull("visibility", other);
        if (this.equals(other)) return 0;
        if (other == Visibilities.Incomparable.INSTANCE) return null;
        RefCounter visibility = Visibilities.ordering;
        if (other != Visibilities.Private.INSTANCE) {
            if (other != Visibilities.PrivateToThis.INSTANCE) return -1;
        }
        return Integer.valueOf(1);
    }

    @Override
    public final String getName() {
        return "protected/*protected and package*/";
    }

    @Override
    public final Visibility getNext() {
        return Visibilities.Protected.INSTANCE;
    }

    public Visibility2(String name, boolean isPublicApi) {
        super(name, isPublicApi);
    }
}
