/*
 * Bundles resolver components, a type-parameter resolver and a lazily computed set of default type
 * qualifiers, and builds a type resolver bound to this context.
 */
package unnamed;

public final class LazyJavaContext {
    public final ResolverComponents components;
    public final TypeMapper typeParameterResolver;
    public final LazyValue<TypeQualifierDefaults> defaultTypeQualifierDelegate;
    public final LazyValue defaultTypeQualifiers;
    public final TypeResolver typeResolver;

    public LazyJavaContext(ResolverComponents components, TypeMapper typeParameterResolver, LazyValue<TypeQualifierDefaults> defaultTypeQualifierDelegate) {
        // Checks run before any field is assigned, so a null argument fails before the object is
        // partly filled in.
        Intrinsics.checkParameterNotNull("components", components);
        Intrinsics.checkParameterNotNull("typeParameterResolver", typeParameterResolver);
        Intrinsics.checkParameterNotNull("delegateForDefaultTypeQualifiers", defaultTypeQualifierDelegate);
        this.components = components;
        this.typeParameterResolver = typeParameterResolver;
        this.defaultTypeQualifierDelegate = defaultTypeQualifierDelegate;
        // Both fields hold the same delegate object under two names.
        this.defaultTypeQualifiers = defaultTypeQualifierDelegate;
        // Created last, so the context it receives already has all its other fields set.
        this.typeResolver = new TypeResolver(this, typeParameterResolver);
    }
}
