/*
 * Function object for a bound receiver's type-equality check: invoke casts both arguments to
 * AbstractType, rejects nulls, then delegates to areEqualTypes on the receiver, while getOwner,
 * getName and getSignature describe the referenced method for reflection.
 */
package unnamed;

public final class EqualTypesFunction extends ReferenceBase implements BinaryFunction {
    @Override
    public final DeclarationContainer getOwner() {
        return ReflectionHolder.factory.classOf(KotlinTypeCheckerContext.class);
    }

    @Override
    public final String getSignature() {
        return "equalTypes(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z";
    }

    @Override
    public final String getName() {
        return "equalTypes";
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // A non-AbstractType argument throws ClassCastException here, before the null checks run.
        AbstractType abstractType = (AbstractType) p0;
        AbstractType abstractType2 = (AbstractType) p1;
        NullChecks.checkParameter("p0", abstractType);
        NullChecks.checkParameter("p1", abstractType2);
        return ((KotlinTypeCheckerContext) receiver).areEqualTypes(abstractType, abstractType2);
    }

    public EqualTypesFunction(int i, Object obj) {
        super(i, obj);
    }
}
