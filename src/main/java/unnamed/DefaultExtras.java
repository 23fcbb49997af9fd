/*
 * Builds an Extras whose values start as the entries of the given Extras, or of Extras.Empty when
 * none is given.
 */
package unnamed;

public final class DefaultExtras extends Extras {
    public DefaultExtras() {
        this(Extras.Empty.INSTANCE);
    }

    public DefaultExtras(Extras extras) {
        Intrinsics.checkNotNullParameter("initialExtras", extras);
        this.values.putAll(extras.values);
    }
}
