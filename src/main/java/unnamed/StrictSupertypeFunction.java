/*
 * A function reference that tells whether the default type checker finds the first type a subtype
 * of the second and not the second a subtype of the first. It also supplies its name, JVM
 * signature and owner class for reflection.
 */
package unnamed;

public final class StrictSupertypeFunction extends FunctionReference implements BinaryFunction {
    public StrictSupertypeFunction(int i, Object obj) {
        super(i, obj);
    }

    @Override
    public final String getName() {
        return "isStrictSupertype";
    }

    @Override
    public final String getSignature() {
        return "isStrictSupertype(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z";
    }

    @Override
    public final DeclarationContainer getOwner() {
        return ReflectionHolder.factory.getClassReference(ConstraintIncorporator.class);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AbstractType abstractType = (AbstractType) obj;
        AbstractType abstractType2 = (AbstractType) obj2;
        RuntimeChecks.checkParameterNotNull("p0", abstractType);
        RuntimeChecks.checkParameterNotNull("p1", abstractType2);
        TypeCheckerImpl typeChecker = TypeCheckers.Defaults.DEFAULT;
        // For example, if A is a proper subtype of B, then (A, B) gives true and (B, A) gives
        // false. (A, A) also gives false, since each is a subtype of the other.
        return Boolean.valueOf(typeChecker.isSubtypeOf(abstractType, abstractType2) && !typeChecker.isSubtypeOf(abstractType2, abstractType));
    }
}
