/*
 * Predicate for the override search that is true when a member's JVM name appears in the shared
 * builtin signatures.
 */
package unnamed;

public final class BuiltinNameMatcher extends AbstractLambda implements Converter4 {
    /**
     * Single shared instance, with arity 1 to match the one-argument invoke.
     */
    public static final BuiltinNameMatcher INSTANCE = new BuiltinNameMatcher(1);

    @Override
    public final Object invoke(Object obj) {
        CallableMember member = (CallableMember) obj;
        NullChecks.checkParameter("", member);
        int i = BuiltinFunctionsKt.INDEX;
        return CollectionUtils.contains(BuiltinNameTables.SIGNATURES, SignatureUtils.getJvmName(member));
    }

    public BuiltinNameMatcher(int arity) {
        super(arity);
    }
}
