/*
 * Resolves a value for the owner's graph node when invoked: the node is read from the owner's
 * components, wrapped with the stored continuation in a NodeLookup, and passed with the default
 * key to ScopeResolver, whose result is returned.
 */
package unnamed;

public final class AsyncComputation extends AbstractLambda implements Function0 {
    public final MemberSource owner;

    public final StorageManager continuation;

    public AsyncComputation(MemberSource owner, DefaultStorageManager continuation) {
        super(0);
        this.owner = owner;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke() {
        GraphNode node = this.owner.components().node;
        Pair6 key = DefaultKeys.DEFAULT_KEY;
        GraphNode lookupNode = this.owner.components().node;

        NodeLookup lookup = new NodeLookup(this.continuation, lookupNode);
        ScopeResolver resolver = ScopeResolver.resolve(node, key, lookup);

        return resolver.result();
    }

}
