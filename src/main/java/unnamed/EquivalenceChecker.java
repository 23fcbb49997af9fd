/*
 * Decides whether two MemberScopeHolder values match: equal holders always do, and otherwise both
 * types must be SimpleType and TypeComparator must accept them. The scopes and the strict flag are
 * fixed at construction, and each call builds a fresh ScopeCheck from them.
 */
package unnamed;

/**
 * Treats two holders as equivalent when they are equal or their simple types match within the given scopes.
 */
public final class EquivalenceChecker implements TypeEquivalence.Checker {
    public final ProviderBase leftScope;
    public final ProviderBase rightScope;
    public final boolean strict;

    public EquivalenceChecker(ProviderBase leftScope, ProviderBase rightScope, boolean strict) {
        this.strict = strict;
        this.leftScope = leftScope;
        this.rightScope = rightScope;
    }

    @Override
    public boolean areEquivalent(MemberScopeHolder first, MemberScopeHolder second) {
        ProviderBase leftScope = this.leftScope;
        ProviderBase rightScope = this.rightScope;
        if (first.equals(second)) {
            return true;
        }
        // If either type is not a SimpleType, holders that are not equal never match, even when
        // both types are of the same other kind.
        TypeNode firstType = first.getType();
        TypeNode secondType = second.getType();
        boolean
            equivalent =
                !(firstType instanceof SimpleType) || !(secondType instanceof SimpleType) ? false :
                    TypeComparator.INSTANCE.areTypesEqual(
                        (SimpleType) firstType,
                        (SimpleType) secondType,
                        strict,
                        new ScopeCheck(leftScope, rightScope)
                    );
        return equivalent;
    }
}
