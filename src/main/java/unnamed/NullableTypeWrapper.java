/*
 * Type substitution that forwards most queries to a delegate while carrying its own nullability
 * flag. isMarkedNullable answers from the flag given at construction rather than from the
 * delegate. get is the only method that adds work: it hands a non-null delegate result to
 * TypeNullability.captureIfNeeded along with the substituted type's declaration descriptor when
 * that descriptor is a SimpleType, or null otherwise.
 */
package unnamed;

public final class NullableTypeWrapper extends TypeSubstitution {
    public final boolean markedNullable;
    public final TypeSubstitution delegate;

    public NullableTypeWrapper(TypeSubstitution delegate, boolean markedNullable) {
        this.markedNullable = markedNullable;
        this.delegate = delegate;
    }

    @Override
    public final boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public final boolean isMarkedNullable() {
        return this.markedNullable;
    }

    @Override
    public final Annotations annotate(Annotations annotations) {
        Intrinsics.checkNotNullParameter("annotations", annotations);
        return delegate.annotate(annotations);
    }

    @Override
    public final TypeRef get(AbstractType type) {
        TypeRef alterType = delegate.get(type);
        if (alterType == null) {
            // A type the delegate leaves unsubstituted stays null, and no capture is attempted.
            return null;
        }
        ClassifierDescriptor constructorDecl = type.getConstructor().getDeclarationDescriptor();
        return TypeNullability.captureIfNeeded(alterType, constructorDecl instanceof SimpleType ? (SimpleType) constructorDecl : null);
    }

    @Override
    public final boolean isStarProjection() {
        return delegate.isStarProjection();
    }

    @Override
    public final AbstractType substituteTopLevel(AbstractType abstractType, TypeVariance typeVariance) {
        Intrinsics.checkNotNullParameter("topLevelType", abstractType);
        Intrinsics.checkNotNullParameter("position", typeVariance);
        return delegate.substituteTopLevel(abstractType, typeVariance);
    }
}
