/*
 * Deferred computation that returns the merge of its scope source's first and second parts,
 * computed again on each invoke.
 */
package unnamed;

public final class ScopeLambda extends AbstractLambda implements Function0 {
    public final ScopeSource scopeSource;

    public ScopeLambda(ScopeSource scopeSource) {
        super(0);
        this.scopeSource = scopeSource;
    }

    @Override
    public final Object invoke() {
        ScopeBase scope = this.scopeSource;
        return ScopeUtils.merge(scope.getFirst(), scope.getSecond());
    }
}
