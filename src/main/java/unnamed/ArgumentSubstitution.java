/*
 * Turns one pair of a type, its annotations field and a type parameter into a list of pairs, one
 * per type argument of that type. The type's constructor is found through TypeChecks, and its
 * declared parameters are zipped with the type's actual arguments. Star projections give pairs
 * with a null type, while other arguments get their annotations run through the context's
 * type-system substitution. A null type, an error type under an enabled context, or a constructor
 * with no reference all yield null instead of a list.
 */
package unnamed;

import java.util.ArrayList;

public final class ArgumentSubstitution extends AbstractLambda implements Converter4 {

    public final TypeSystemContext<Object> clRef;

    public ArgumentSubstitution(TypeSystemContext classRef) {
        super(1);
        clRef = classRef;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final Object convert2(Object o) {
        TypeSystemContext.Pair p = (TypeSystemContext.Pair) o;
        NullChecks.checkNotNullParameter("", p);
        TypeSystemContext<Object> clRef = this.clRef;
        // The context must be a TypeContextImpl, or this cast fails; its enabled flag switches on
        // the stricter type checks below.
        boolean enabled = ((TypeContextImpl) (Object) clRef).enabled;
        TypeNode n = p.type;
        if (enabled && n != null) {
            if (!(n instanceof AbstractType)) {
                StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(n).append(", ");
                throw new IllegalArgumentException(ClassNames.appendName(ReflectionHolder.factory, n.getClass(), builder).toString());
            }
            if (n instanceof ErrorType)
                return null;
        }
        if (n != null) {
            KotlinTypeBase typeCon;
            // Supertype info is tried first; when it is missing, a delegated form is unwrapped,
            // and if that also gives nothing the first lookup is retried before a non-null result
            // is demanded.
            if ((typeCon = TypeChecks.INSTANCE.toSupertypeInfo(n)) == null) {
                var del = TypeChecks.INSTANCE.asDelegatedType(n);
                if (del != null) {
                    if ((typeCon = TypeChecks.INSTANCE.unwrapDelegated(del)) == null)
                        typeCon = TypeChecks.INSTANCE.toSupertypeInfo(n);
                }
                else
                    typeCon = TypeChecks.INSTANCE.toSupertypeInfo(n);
                NullChecks.checkNotNull(typeCon);
            }
            MemberScopeHolder i;
            if ((i = TypeChecks.INSTANCE.getTypeConstructorRef(typeCon)) != null) {
                Object news;
                TypeParameter checkType;
                TypeArg typeArg;
                var classParams = i.getParameters();
                NullChecks.checkNotNullExpressionValue("getParameters(...)", classParams);
                NullChecks.checkNotNullParameter("$receiver", n);
                if (!(n instanceof AbstractType)) {
                    StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(n).append(", ");
                    throw new IllegalArgumentException(ClassNames.appendName(ReflectionHolder.factory, n.getClass(), builder).toString());
                }
                Iterable<? extends TypeArg> typeArgList = (Iterable) ((AbstractType) n).getArguments();
                var about = classParams.iterator();
                var typeArgs = typeArgList.iterator();
                // Capacity is the smaller of both sizes because the loop stops at the shorter
                // sequence: 2 parameters with 3 arguments give 2 pairs.
                var result = new ArrayList<>(Math.min(IterableSizes.sizeOrDefault(classParams), IterableSizes.sizeOrDefault(typeArgList)));
                while (about.hasNext() && typeArgs.hasNext()) {
                    checkType = (TypeParameter) about.next();
                    typeArg = typeArgs.next();
                    // A star projection has no concrete type, so its pair keeps a null type and
                    // the incoming annotations unchanged.
                    if (TypeChecks.INSTANCE.isStarProjection(typeArg))
                        news = new TypeSystemContext.Pair(null, p.annotations, checkType);
                    else {
                        AbstractType argType = TypeChecks.INSTANCE.asAbstractType(typeArg);
                        news = new TypeSystemContext.Pair(argType, ((TypeContextImpl) (Object) clRef).typeSystem().substitute(p.annotations, argType.getUnwrapped()), checkType);
                    }
                    result.add(news);
                }
                return result;
            }
        }
        return null;
    }

}
