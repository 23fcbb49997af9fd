/*
 * Supertype transform that turns a type node into a Kotlin type, substitutes it with invariant
 * variance, then simplifies the result into the projection that is returned.
 */
package unnamed;

public final class SubstitutingTypeMapper extends TypeCheckerState.SupertypePolicy.CustomTransform {

    public final TypeSystemContext context;
    public final TypeSubstitutor substitutor;

    public SubstitutingTypeMapper(TypeSystemContext context, TypeSubstitutor substitutor) {
        this.context = context;
        this.substitutor = substitutor;
    }

    @Override
    public final TypeProjection get(TypeCheckerState state, TypeNode type) {
        Intrinsics.checkNotNullParameter("state", state);
        Intrinsics.checkNotNullParameter("type", type);
        KotlinTypeBase fir = context.toKotlinType(type);
        // Invariant variance means substitution neither widens nor narrows the type.
        KotlinType substituted = substitutor.substitute(fir, TypeVariance.INVARIANT);
        // A null substitution result fails here instead of reaching simplify.
        Intrinsics.checkNotNullExpressionValue("safeSubstitute(...)", substituted);
        KotlinTypeBase asTypeProjection = context.simplify(substituted);
        return asTypeProjection;
    }

}
