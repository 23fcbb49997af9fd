/*
 * Wraps another TypeSubstitution and forwards each of its four overridden operations unchanged,
 * null-checking the annotations, top-level type and position arguments before passing them on.
 */
package unnamed;

public final class DelegatingTypeEnhancer extends TypeSubstitution {
    public final TypeSubstitution delegate;

    public DelegatingTypeEnhancer(TypeSubstitution typeSubstitution) {
        this.delegate = typeSubstitution;
    }

    @Override
    public final AnnotationSet annotate(AnnotationSet annotations) {
        Intrinsics.checkNotNullParameter("annotations", annotations);
        return this.delegate.annotate(annotations);
    }

    /**
     * The key is passed through without a null check.
     */
    @Override
    public final TypeRef get(AbstractType key) {
        return this.delegate.get(key);
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final AbstractType substituteTopLevel(AbstractType topLevelType, TypePosition position) {
        Intrinsics.checkNotNullParameter("topLevelType", topLevelType);
        Intrinsics.checkNotNullParameter("position", position);
        return this.delegate.substituteTopLevel(topLevelType, position);
    }
}
