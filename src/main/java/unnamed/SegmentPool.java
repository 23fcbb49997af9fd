/*
 * Pools Segment objects in per-thread buckets without locks: the current thread id masked with
 * segmentCount - 1 picks a bucket, take pops its head and recycle pushes onto it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SegmentPool {
    public static final Segment emptySegment;
    public static final int segmentCount;
    public static final AtomicReference<Segment>[] segmentBuckets;

    static {
        Segment segment = new Segment(new byte[0], 0, 0, false);
        emptySegment = segment;
        // Largest power of two not above twice the processor count minus one, e.g. 4 processors
        // give 7 and so 4 buckets, making the mask act as a modulo.
        int bucketCount = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        segmentCount = bucketCount;
        AtomicReference<Segment>[] references = new AtomicReference[bucketCount];
        for (int i = 0; i < bucketCount; i++) {
            references[i] = new AtomicReference<>();
        }
        segmentBuckets = references;
    }

    public static final void recycle(Segment segment) {
        PR.f("segment", segment);
        // Only unlinked segments may be pooled; shared segments are never reused.
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (segment.shared) {
            return;
        }
        AtomicReference<Segment> reference = segmentBuckets[(int) (Thread.currentThread().getId() & (segmentCount - 1))];
        Segment first = reference.get();
        // The bucket is currently locked by take().
        if (first == emptySegment) {
            return;
        }
        // The head's limit doubles as the bucket's byte counter, growing by 8192 per pooled
        // segment; recycling stops once it reaches 65536, so a bucket holds at most eight
        // segments.
        int firstLimit = first != null ? first.limit : 0;
        if (firstLimit >= 65536) {
            return;
        }
        segment.next = first;
        segment.pos = 0;
        int newLimit = firstLimit + 8192;
        segment.limit = newLimit;
        // compareAndSet fails only when another thread changed the head, and then the segment is
        // dropped instead of retried.
        while (!reference.compareAndSet(first, segment)) {
            if (reference.get() != first) {
                segment.next = null;
                return;
            }
        }
    }

    public static final Segment take() {
        AtomicReference<Segment>[] buckets = segmentBuckets;
        int bucketCount = segmentCount;
        AtomicReference<Segment> reference = buckets[(int) (Thread.currentThread().getId() & (bucketCount - 1))];
        Segment lock = emptySegment;
        // Swapping in emptySegment marks the bucket busy so recycle skips it; if it was already
        // busy, a fresh Segment is made.
        Segment first = reference.getAndSet(lock);
        if (first == lock) {
            return new Segment();
        }
        if (first == null) {
            reference.set(null);
            return new Segment();
        }
        reference.set(first.next);
        first.next = null;
        // Clears the byte counter that recycle stored in limit.
        first.limit = 0;
        return first;
    }
}
