/*
 * A ring-buffer queue segment with lock-free add and remove, built on a CAS-updated state word and
 * an atomic slot array. addLast reserves a tail slot by CAS and then writes the element;
 * removeFirst reads the head slot, advances head by CAS and clears the slot. When a segment is
 * frozen, allocateNext copies its pending slots into a linked segment of twice the capacity, and
 * producers and consumers must then move to that segment. addLast returns 0 on success, 1 when
 * full or frozen, and 2 when closed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LockFreeQueue<E> {
    /**
     * Used to link the successor segment by CAS once, so that all threads end up on the same next
     * segment.
     */
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_next");
    public static final AtomicLongFieldUpdater STATE_UPDATER = AtomicLongFieldUpdater.newUpdater(LockFreeQueue.class, "_state");
    private volatile Object _next = null;
    // packs head (bits 0-29), tail (bits 30-59), frozen flag (bit 60) and closed flag (bit 61)
    private volatile long _state = 0;
    public final int capacity;
    public final boolean mIsSingleConsumerJob;
    public final int mMask;
    public final AtomicReferenceArray array;

    /**
     * Returned by removeFirst when this segment is frozen, telling the caller to continue on the
     * next segment.
     */
    public static final StatusCode REMOVED_MARKER = new StatusCode(3, "REMOVE_FROZEN");

    public LockFreeQueue(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.mIsSingleConsumerJob = singleConsumer;
        this.mMask = capacity - 1;
        this.array = new AtomicReferenceArray(capacity);
        // The capacity must be a power of two with a mask of at most 2^30-1. For example, 8 gives
        // mask 7 and 8&7 = 0, which passes, while 6 gives 6&5 = 4, which throws.
        if (mMask > 1073741823 || (capacity & mMask) != 0) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    public final int addLast(E e) {
        while (true) {
            long stateValue = STATE_UPDATER.get(this);
            // Frozen or closed segments refuse new elements; closed takes precedence and returns
            // 2.
            if ((stateValue & 0x3000000000000000L) != 0L) {
                return (stateValue & 0x2000000000000000L) != 0L ? 2 : 1;
            }
            int head = (int) (stateValue & 0x3fffffffL);
            int tail = (int) ((stateValue & 0xfffffffc0000000L) >> 30);
            int mask = this.mMask;
            // Reports full while one slot is still unused, so a full buffer never looks like head
            // equal to tail, which means empty.
            if ((tail + 2 & mask) == (head & mask)) {
                return 1;
            }
            // With several consumers, a non-null slot at tail means a consumer has moved head past
            // it but not yet cleared it. A large segment that is at most half used retries;
            // otherwise it reports full.
            if (!this.mIsSingleConsumerJob && array.get(tail & mask) != null) {
                if (capacity >= 1024 && (tail - head & 0x3fffffff) <= capacity >> 1) {
                    continue;
                }
                return 1;
            }
            // Keeps the flag bits and head, and replaces tail with tail+1 wrapped to 30 bits.
            long newState = stateValue & 0xf00000003fffffffL | (long) (tail + 1 & 0x3fffffff) << 30;
            if (STATE_UPDATER.compareAndSet(this, stateValue, newState)) {
                // The slot is written only after the reservation succeeds, so a reader can briefly
                // see null there.
                array.set(tail & mask, e);
                LockFreeQueue lockFreeQueue = this;
                // If the segment was frozen before the write, the copy may hold an IndexMarker for
                // this tail. Each successor's marker with a matching index is replaced by the
                // element until no matching marker is found.
                while ((STATE_UPDATER.get(lockFreeQueue) & 0x1000000000000000L) != 0L) {
                    lockFreeQueue = lockFreeQueue.allocateNext();
                    AtomicReferenceArray nextArray = lockFreeQueue.array;
                    int index = lockFreeQueue.mMask & tail;
                    Object obj = nextArray.get(index);
                    if (obj instanceof IndexMarker && ((IndexMarker) obj).index == tail) {
                        nextArray.set(index, e);
                    } else {
                        lockFreeQueue = null;
                    }
                    if (lockFreeQueue == null) {
                        break;
                    }
                }
                return 0;
            }
        }
    }

    public final boolean close() {
        long stateValue;
        do {
            stateValue = STATE_UPDATER.get(this);
            // Returns true if the segment is already closed, and false if it is frozen, without
            // closing it.
            if ((stateValue & 0x2000000000000000L) != 0L) {
                return true;
            }
            if ((stateValue & 0x1000000000000000L) != 0L) {
                return false;
            }
        } while (!STATE_UPDATER.compareAndSet(this, stateValue, 0x2000000000000000L | stateValue));
        return true;
    }

    public final LockFreeQueue<E> allocateNext() {
        while (true) {
            long stateValue = STATE_UPDATER.get(this);
            // The frozen bit is set by CAS first, so concurrent addLast and removeFirst calls stop
            // changing this segment before it is copied.
            if ((stateValue & 0x1000000000000000L) == 0L) {
                long frozenState = stateValue | 0x1000000000000000L;
                if (!STATE_UPDATER.compareAndSet(this, stateValue, frozenState)) {
                    continue;
                }
                stateValue = frozenState;
            }
            while (true) {
                LockFreeQueue lockFreeQueue = (LockFreeQueue) NEXT_UPDATER.get(this);
                if (lockFreeQueue != null) {
                    return lockFreeQueue;
                }
                LockFreeQueue lockFreeQueue2 = new LockFreeQueue<>(capacity * 2, mIsSingleConsumerJob);
                // Copies every slot from head up to, but not including, tail into the larger
                // segment at the same absolute positions; reserved but empty slots become
                // IndexMarker placeholders.
                int i = (int) (stateValue & 0x3fffffffL);
                int tail = (int) ((stateValue & 0xfffffffc0000000L) >> 30);
                while (true) {
                    int mask = this.mMask;
                    int index = i & mask;
                    if (index == (mask & tail)) {
                        break;
                    }
                    Object obj = array.get(index);
                    if (obj == null) {
                        obj = new IndexMarker(i);
                    }
                    lockFreeQueue2.array.set(lockFreeQueue2.mMask & i, obj);
                    i++;
                }
                // The successor keeps this segment's head, tail and closed bit, and clears only
                // the frozen bit.
                STATE_UPDATER.set(lockFreeQueue2, stateValue & 0xefffffffffffffffL);
                // Only one successor wins the CAS; the outer loop then reads NEXT_UPDATER and
                // returns the winner, so a losing copy is discarded.
                while (!NEXT_UPDATER.compareAndSet(this, null, lockFreeQueue2) && NEXT_UPDATER.get(this) == null) {
                }
            }
        }
    }

    public final Object removeFirst() {
        while (true) {
            long stateValue = STATE_UPDATER.get(this);
            if ((stateValue & 0x1000000000000000L) != 0L) {
                return REMOVED_MARKER;
            }
            int head = (int) (stateValue & 0x3fffffffL);
            int mask = this.mMask;
            int index = head & mask;
            // When head and tail map to the same slot, the segment is empty and null is returned.
            if (((int) ((stateValue & 0xfffffffc0000000L) >> 30) & mask) == index) {
                return null;
            }
            AtomicReferenceArray array = this.array;
            Object obj = array.get(index);
            boolean singleConsumer = this.mIsSingleConsumerJob;
            // A null slot is a reserved but unwritten element. A single consumer reports empty,
            // while several consumers spin until the producer writes it.
            if (obj == null) {
                if (singleConsumer) {
                    return null;
                }
                continue;
            }
            // A placeholder copied from a frozen segment means the element has not arrived yet, so
            // it is treated as empty.
            if (obj instanceof IndexMarker) {
                return null;
            }
            head++;
            long newHead = head & 0x3fffffff;
            // Head is advanced before the slot is cleared, and the consumer whose CAS succeeds
            // owns the element.
            if (STATE_UPDATER.compareAndSet(this, stateValue, stateValue & ~0x3fffffffL | newHead)) {
                array.set(index, null);
                return obj;
            }
            // In single-consumer mode the CAS fails because producers, closing or freezing changed
            // the state. The element read here still belongs to this consumer, so head is moved
            // forward on this segment or on each frozen successor.
            if (singleConsumer) {
                LockFreeQueue lockFreeQueue = this;
                while (true) {
                    long queueState = STATE_UPDATER.get(lockFreeQueue);
                    int queueHead = (int) (queueState & 0x3fffffffL);
                    if ((queueState & 0x1000000000000000L) != 0L) {
                        lockFreeQueue = lockFreeQueue.allocateNext();
                    } else {
                        if (!STATE_UPDATER.compareAndSet(lockFreeQueue, queueState, queueState & ~0x3fffffffL | newHead)) {
                            continue;
                        }
                        lockFreeQueue.array.set(lockFreeQueue.mMask & queueHead, null);
                        lockFreeQueue = null;
                    }
                    if (lockFreeQueue == null) {
                        return obj;
                    }
                }
            }
        }
    }

    /**
     * Placeholder for a slot whose element was reserved but not written when the segment was
     * copied; index holds the absolute tail position that addLast matches against.
     */
    public static final class IndexMarker {
        public final int index;

        public IndexMarker(int i) {
            this.index = i;
        }
    }
}
