/*
 * Folding step over the elements of an emitting context: each element is compared by identity with
 * the element stored under the same key in owner.p, and the running count grows by one per match.
 * A mismatch on an ordinary key returns Integer.MIN_VALUE. For the key TT.b.l, ChannelCollector
 * parents are skipped first, and a mismatch that remains throws IllegalStateException.
 */
package unnamed;

public final class FlowInvariantCheck extends sX implements NJ {
    public final Pp0<?> owner;

    public FlowInvariantCheck(Pp0<?> owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Object n(Object countState, Object element) {
        int number = ((Number) countState).intValue();
        Ns.a current = (Ns.a) element;
        Ns.b key = current.getKey();
        Ns.a expectedCtx = owner.p.i0(key);
        if (key != TT.b.l) {
            return current != expectedCtx ? Integer.MIN_VALUE : number + 1;
        } else {
            TT expectedJob = (TT) expectedCtx;
            TT actualJob = (TT) current;

            // walk up past scope coroutines to the job that actually emits
            while (true) {
                if (actualJob == null) {
                    actualJob = null;
                    break;
                } else if (actualJob == expectedJob || !(actualJob instanceof ChannelCollector)) {
                    break;
                } else {
                    // Example: a ChannelCollector whose parent is expectedJob takes one step here,
                    // then matches on the next pass and the loop breaks.
                    actualJob = actualJob.getParent();
                }
            }

            if (actualJob != expectedJob) {
                throw new IllegalStateException((
                        "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of " + actualJob + ", expected child of " + expectedJob + ".\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                ).toString());
            }

            // A null expected value adds nothing to the count; it passes the check above only when
            // the walk also ended at null.
            return expectedJob != null ? number + 1 : number;
        }
    }
}
