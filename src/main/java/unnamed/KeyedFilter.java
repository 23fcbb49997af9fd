package unnamed;

public final class KeyedFilter extends LinkedNode.ConditionalOp {
    public final Object key;
    public final StateOwner owner;

    public KeyedFilter(LinkedNode node, StateOwner owner, NodeState key) {
        super(node);
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final StatusCode check(Object obj) {
        LinkedNode node = (LinkedNode) obj;
        // passes only while the owner is still in the expected state
        if (this.owner.getState() != this.key) {
            return ViewFinder.FAILED;
        }
        return null;
    }
}
