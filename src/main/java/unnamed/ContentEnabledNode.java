/*
 * A delegating type that is never marked nullable. Refining it wraps the refined type in a new
 * instance of this class.
 */
package unnamed;

public final class ContentEnabledNode extends DelegatingType {
    @Override
    public final boolean isMarkedNullable() {
        return false;
    }

    @Override
    public final DelegatingKotlinType createRefined(KotlinTypeBase kotlinTypeBase) {
        return new ContentEnabledNode(kotlinTypeBase);
    }

    public ContentEnabledNode(KotlinTypeBase kotlinTypeBase) {
        super(kotlinTypeBase);
    }
}
