/*
 * Base node for a concurrent doubly linked list whose next and previous links are read and swapped
 * through atomic field updaters. Subclasses decide when a node counts as removed. remove then
 * unlinks the node physically: it skips removed neighbours on both sides and joins the nearest
 * live ones with compare-and-set, restarting if a neighbour is removed meanwhile. A next link
 * holding CollectionsUtils.CLOSED reads as null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ListNode<N extends ListNode<N>> {

    private volatile Object _next;
    private volatile Object _prev;

    /**
     * The field updaters give compare-and-set on the volatile link fields without creating an
     * AtomicReference for each node.
     */
    public final static AtomicReferenceFieldUpdater NEXT_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_next");
    public final static AtomicReferenceFieldUpdater PREV_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ListNode.class, Object.class, "_prev");

    public ListNode(N prev) {
        this._prev = prev;
    }

    public abstract boolean isRemoved();

    public final void clearPrev() {
        // lazySet performs an ordered write without a full fence, which is enough for clearing the
        // back link.
        PREV_UPDATER.lazySet(this, null);
    }

    public final N getNext() {
        final Object next = NEXT_UPDATER.get(this);
        // The CLOSED marker is reported as null, so callers see it the same as having no
        // successor.
        if (next == CollectionsUtils.CLOSED) {
            return null;
        }
        return (N) next;
    }

    // Unlinks this node by connecting its nearest alive neighbours, retrying while they change.
    public final void remove() {
        // A node with no successor, or a closed one, is left in place.
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            AtomicReferenceFieldUpdater prevUpdater = PREV_UPDATER;
            ListNode realPrev;
            // Walks back along prev links past removed nodes to the nearest live predecessor, or
            // to null.
            for (realPrev = (ListNode) prevUpdater.get(this); realPrev != null && realPrev.isRemoved();
                    realPrev = (ListNode) prevUpdater.get(realPrev)) {
            }
            ListNode realNext = getNext();
            NullChecks.checkNotNull(realNext);
            ListNode following;
            // Walks forward past removed nodes, but stops at a node that has no successor even if
            // that node is removed.
            for (; realNext.isRemoved(); realNext = following) {
                following = realNext.getNext();
                if (following == null) {
                    break;
                }
            }
            while (true) {
                final Object oldPrev = prevUpdater.get(realNext);
                // A successor whose prev is already null keeps null rather than being linked back.
                ListNode newPrev = oldPrev == null ? null : realPrev;
                do {
                    // The predecessor's next link is set only after the successor's prev CAS
                    // succeeds. If either neighbour has been removed in the meantime, the whole
                    // search starts over.
                    if (prevUpdater.compareAndSet(realNext, oldPrev, newPrev)) {
                        if (realPrev != null) {
                            NEXT_UPDATER.set(realPrev, realNext);
                        }
                        if (realNext.isRemoved() && realNext.getNext() != null || realPrev != null && realPrev.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (prevUpdater.get(realNext) == oldPrev);
            }
        }
    }

}
