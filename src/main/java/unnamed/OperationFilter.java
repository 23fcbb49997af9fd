/*
 * Shared predicate that returns true only for class declarations whose name appears in
 * BuiltInNames.NAMES.
 */
package unnamed;

/**
 * Предикат, проверяющий, что объявление является классом, имя которого входит в [BuiltInNames.NAMES].
 */
public final class OperationFilter extends AbstractLambda implements ValueFunction {
    public static final OperationFilter INSTANCE;

    static {
        INSTANCE = new OperationFilter(1);
    }

    public OperationFilter(final int n) {
        super(n);
    }

    @Override
    public final Object invoke(final Object o) {
        final Declaration declaration = (Declaration)o;
        // A null declaration is rejected here, before the type check. Any other kind of
        // declaration returns false.
        NullChecks.checkParameterNotNull("", declaration);
        final boolean b = declaration instanceof ClassDeclaration && CollectionUtils.contains(BuiltInNames.NAMES, DeclarationNames.nameOf(declaration));
        return b;
    }
}
