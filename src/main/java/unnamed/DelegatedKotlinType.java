/*
 * Base for a type bounded by a lower and an upper type, both required non-null; each type query
 * for arguments, classifier, constructor, member scope and nullability is answered by the type a
 * subclass returns from getDelegate.
 */
package unnamed;

import java.util.List;

public abstract class DelegatedKotlinType extends RefinedDescriptor implements BoundedType {
    public final KotlinTypeBase lowerBound;
    public final KotlinTypeBase upperBound;

    public DelegatedKotlinType(KotlinTypeBase lowerBound, KotlinTypeBase upperBound) {
        Intrinsics.checkNotNullParameter("lowerBound", lowerBound);
        Intrinsics.checkNotNullParameter("upperBound", upperBound);
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public final List<TypeRef> getArguments() {
        return getDelegate().getArguments();
    }

    @Override
    public ClassDescriptorHolder getClassifier() {
        return getDelegate().getClassifier();
    }

    @Override
    public final MemberScopeHolder getConstructor() {
        return getDelegate().getConstructor();
    }
    /**
     * Called afresh on every forwarded query, so its choice of type decides all of them.
     */
    public abstract KotlinTypeBase getDelegate();

    @Override
    public AnnotationsHolder memberScope() {
        return getDelegate().memberScope();
    }

    @Override
    public boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }

    @Override
    public String toString() {
        // toString always uses the default renderer, whereas render takes a renderer and options
        // chosen by the caller.
        return TypeRenderer.DEFAULT.renderType(this);
    }

    public abstract String render(TypeRenderer renderer, RendererOptions options);
}
