/*
 * Accumulates batch entries in insertion order. After add, callers configure the new entry through
 * current before adding the next one. build snapshots the list along with defaultOptions and
 * failFast, so later adds, or reassigning those two fields, don't reach a batch already built.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Collects the requests of a batch; each request added becomes current, so its response slot is
 * set right after it is added.
 */
public final class RequestBuilder {

    public final Messenger messenger;

    public final ArrayList<Entry> entries = new ArrayList<>();

    /**
     * The last entry added; null until the first add.
     */
    public Entry current;

    /**
     * Send options of a request that has none of its own; when null, each such request gets fresh
     * options.
     */
    public CachedEntry defaultOptions;

    /**
     * When set, the first failing request stops the batch; otherwise the rest are still sent and
     * the failed one's slot stays empty.
     */
    public boolean failFast = true;

    public RequestBuilder(Messenger messenger) {
        this.messenger = messenger;
    }

    public final RequestBuilder add(Object request) {
        current = new Entry(request);
        entries.add(current);
        return this;
    }

    public final RequestBatch build() {
        // The list is copied but the Entry objects are shared, so setting a slot or options on an
        // entry after build still affects that batch.
        return new RequestBatch(messenger, new ArrayList<>(entries), defaultOptions, failFast);
    }

    public static final class Entry {

        public final Object request;

        /**
         * Slot the response goes to; a request without a slot is sent and its response dropped.
         */
        public ResponseSlot responseSlot;

        /**
         * Send options of this request; the batch's default options when null.
         */
        public CachedEntry options;

        public Entry(Object request) {
            this.request = request;
        }
    }
}
