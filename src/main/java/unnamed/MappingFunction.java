/*
 * One lambda class provides three unary converters, and the kind field picks which one runs.
 * UNWRAP (kind 0) unwraps an AnnotationsHolder. RETURN_TYPE (kind 1) returns a member's return
 * type. HAS_SYNTHETIC_MODULE (kind 2) tests whether a flat type's classifier belongs to a
 * synthetic module. The shared instances all have arity 1.
 */
package unnamed;

public final class MappingFunction extends AbstractLambda implements Converter4 {
    public static final MappingFunction UNWRAP = new MappingFunction(1, 0);
    public static final MappingFunction RETURN_TYPE = new MappingFunction(1, 1);
    public static final MappingFunction HAS_SYNTHETIC_MODULE = new MappingFunction(1, 2);
    public final int kind;

    public MappingFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override // unnamed.Converter4
    public final Object apply(Object o) {
        // Every kind other than 0 and 1, not only 2, runs the synthetic-module test in the default
        // branch.
        switch (this.kind) {
            case 0:
                AnnotationsHolder annotationsHolder = (AnnotationsHolder) o;
                PR.paramNotNull("it", annotationsHolder);
                return annotationsHolder.unwrap();
            case 1:
                Sg callable = (MemberRef) o;
                PR.paramNotNull("it", callable);
                AbstractType returnType = callable.returnType();
                PR.notNull(returnType);
                return returnType;
            default:
                AbstractType abstractType = (FlatType) o;
                PR.paramNotNull("it", abstractType);
                ClassifierRef classifier = abstractType.getConstructor().classifier();
                // The result is false when the type's constructor has no classifier or the
                // classifier is not a JavaTypeMapping. It is true only when that mapping's module
                // is a SyntheticModule.
                return Boolean.valueOf(classifier != null && (classifier instanceof JavaTypeMapping) && ((JavaTypeMapping) classifier).getModule() instanceof SyntheticModule);
        }
    }
}
