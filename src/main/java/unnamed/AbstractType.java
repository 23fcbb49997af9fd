/*
 * Base class for type objects whose equality and hash are built from parts that subclasses supply
 * through the abstract getters. Two instances are equal when their nullability matches and their
 * expanded types compare equal under the shared type system context. The hash uses the
 * constructor, the arguments and nullability, and is cached in a public field. provide wraps the
 * classifier through ProviderFactory.
 */
package unnamed;

import java.util.List;

public abstract class AbstractType implements ObjectProvider, TypeNode {
    /**
     * Zero means the hash has not been computed yet, so a computed hash of exactly 0 is recomputed
     * on every call.
     */
    public int cachedHashCode;

    public abstract MemberScopeHolder getConstructor();

    public abstract boolean isMarkedNullable();

    public abstract AbstractType refine(TypeSystemBase typeSystemBase);

    public abstract AnnotationsHolder memberScope();

    public abstract List<TypeRef> getArguments();

    public abstract ClassDescriptorHolder getClassifier();

    public abstract RefinedDescriptor getExpandedType();

    @Override // unnamed.ObjectProvider
    public final ProviderResult provide() {
        return ProviderFactory.create(getClassifier());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Nullability is checked first, so a nullable and a non-nullable type are never equal,
        // whatever their expanded types are.
        if ((obj instanceof AbstractType) && isMarkedNullable() == ((AbstractType) obj).isMarkedNullable()) {
            return TypeEqualityChecker.areEqual(TypeSystemContext.context, getExpandedType(), ((AbstractType) obj).getExpandedType());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.cachedHashCode;
        if (i != 0) {
            return i;
        }
        // Example: constructor hash 5, argument list hash 1, nullable: (5*31+1)*31+1 = 4837.
        if (ClassUtils.isFunctionType(this)) {
            i = (((getConstructor().hashCode() * 31) + getArguments().hashCode()) * 31) + (isMarkedNullable() ? 1 : 0);
        } else {
            int hashCode = ((getConstructor().hashCode() * 31) + getArguments().hashCode()) * 31;
            i = (isMarkedNullable() ? 1 : 0) + hashCode;
        }
        this.cachedHashCode = i;
        return i;
    }
}
