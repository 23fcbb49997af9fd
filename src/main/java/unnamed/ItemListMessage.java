/*
 * Message holding a repeated list of ItemMessage entries plus unknown fields, with parsing, size,
 * writing and a Builder. The stream constructor reads tagged entries until the end or a rejected
 * tag, freezes the list and keeps unrecognized data as unknownFields; PARSER exposes that
 * constructor. f writes each item under field 1 and then the unknown fields, b caches the size,
 * and h caches whether all items are initialized. The Builder merges messages, sharing a list
 * until it must append to it.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends DK implements n40 {
    /**
     * The no-arg constructor leaves items null, so the static block gives this instance an empty
     * list; mergeFromMessage skips it entirely.
     */
    public static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    public static final W0 PARSER = new W0() {
        @Override // unnamed.W0
        public final Object a(bp input, sF extensionRegistry) {
            return new ItemListMessage(input, extensionRegistry);
        }
    };
    /**
     * -1 means not yet checked, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;
    public List<ItemMessage> items;
    public final ug unknownFields;

    static {
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    @Override // unnamed.m40
    public final void f(cp output) {
        b();
        for (int i = 0; i < this.items.size(); i++) {
            output.o(1, this.items.get(i));
        }
        output.r(this.unknownFields);
    }

    @Override // unnamed.m40
    public final m40.a g() {
        return new Builder();
    }

    @Override // unnamed.m40, unnamed.DK
    public final int b() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Adds cp.d(1, item) for each item and then the unknown fields' size; an empty message
        // with no unknown fields gives 0.
        int size = 0;
        for (int index = 0; index < this.items.size(); index++) {
            size += cp.d(1, this.items.get(index));
        }
        this.memoizedSerializedSize = this.unknownFields.size() + size;
        return this.memoizedSerializedSize;
    }

    @Override // unnamed.n40, unnamed.DK
    public final boolean h() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // An empty list counts as initialized; the first uninitialized item fixes the cached
        // answer at false.
        for (int i = 0; i < this.items.size(); i++) {
            if (!this.items.get(i).h()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override // unnamed.m40, unnamed.DK
    public final m40.a e() {
        Builder builder = new Builder();
        builder.mergeFromMessage(this);
        return builder;
    }

    public static final class Builder extends DK.b implements n40 {
        /**
         * Bit 1 set means items is an ArrayList this builder made and may append to. When the bit
         * is clear, the list may be shared with a message or be the empty list, so it is copied
         * before any append.
         */
        public int bitField0_;
        public List<ItemMessage> items = Collections.emptyList();

        @Override // unnamed.m40.a
        public final m40.a K(bp input, sF extensionRegistry) throws WR {
            parseAndMerge(input, extensionRegistry);
            return this;
        }

        @Override // unnamed.M0.a
        public final M0.a i_3(bp input, sF extensionRegistry) throws WR {
            parseAndMerge(input, extensionRegistry);
            return this;
        }

        @Override // unnamed.DK.b
        public final DK.b k(DK dk) {
            mergeFromMessage((ItemListMessage) dk);
            return this;
        }

        @Override // unnamed.m40.a
        public final m40 d() {
            ItemListMessage buildPartial = buildPartial();
            if (buildPartial.h()) {
                return buildPartial;
            }
            throw new py();
        }

        public final void parseAndMerge(bp input, sF extensionRegistry) throws WR {
            ItemListMessage unfinished = null;
            ItemListMessage parsed;
            try {
                try {
                    parsed = (ItemListMessage) ItemListMessage.PARSER.a(input, extensionRegistry);
                } catch (WR e) {
                    // The stream constructor attaches the partly read message to the exception, so
                    // it can be recovered here.
                    unfinished = (ItemListMessage) e.l;
                    throw e;
                }
            } catch (Throwable th) {
                // merge whatever was read before the failure
                if (unfinished != null) {
                    mergeFromMessage(unfinished);
                }
                throw th;
            }
            mergeFromMessage(parsed);
        }

        @Override // unnamed.DK.b
        public final Object clone() {
            // Copying goes through buildPartial, which freezes this builder's list; the copy
            // adopts that list and copies it again only when it appends.
            Builder builder = new Builder();
            builder.mergeFromMessage(buildPartial());
            return builder;
        }

        @Override // unnamed.DK.b
        public final DK.b j_3() {
            Builder builder = new Builder();
            builder.mergeFromMessage(buildPartial());
            return builder;
        }

        public final ItemListMessage buildPartial() {
            ItemListMessage itemListMessage = new ItemListMessage(this);
            // Freezing the list and clearing bit 1 hands the list to the built message; a later
            // append from this builder copies it first instead of changing the built message's
            // items.
            if ((this.bitField0_ & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0_ &= -2;
            }
            itemListMessage.items = this.items;
            return itemListMessage;
        }

        public final void mergeFromMessage(ItemListMessage itemListMessage) {
            // Example: a builder with two items that merges a message with three copies its list
            // into a new ArrayList once, sets bit 1 and ends with five items. A builder with no
            // items would adopt the other list as it is.
            if (itemListMessage != ItemListMessage.DEFAULT_INSTANCE) {
                if (!itemListMessage.items.isEmpty()) {
                    if (this.items.isEmpty()) {
                        this.items = itemListMessage.items;
                        this.bitField0_ &= -2;
                    } else {
                        if ((this.bitField0_ & 1) != 1) {
                            this.items = new ArrayList(this.items);
                            this.bitField0_ |= 1;
                        }
                        this.items.addAll(itemListMessage.items);
                    }
                }
                // Unknown fields are merged even when the other message has no items.
                this.l = this.l.i(itemListMessage.unknownFields);
            }
        }
    }

    public ItemListMessage(DK.b builder) {
        super(0);
        this.unknownFields = builder.l;
    }

    public ItemListMessage() {
        this.unknownFields = ug.l;
    }

    public ItemListMessage(bp input, sF extensionRegistry) {
        try {
            this.items = Collections.emptyList();
            ug.b buffer = new ug.b();
            cp output = cp.j(buffer, 1);
            boolean done = false;
            int mutableBits = 0;
            try {
                while (!done) {
                    int tag = input.n();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        if (!((mutableBits & 1) == 1)) {
                            this.items = new ArrayList();
                            mutableBits |= 1;
                        }
                        this.items.add(input.g(ItemMessage.PARSER, extensionRegistry));
                    } else if (!input.q(tag, output)) {
                        done = true;
                    }
                }
            } catch (WR e) {
                // The partly filled message travels on the exception so that Builder.parseAndMerge
                // can merge it.
                e.l = this;
                throw e;
            } catch (IOException e2) {
                WR wr = new WR(e2.getMessage());
                wr.l = this;
                throw wr;
            } finally {
                if ((mutableBits & 1) == 1) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                try {
                    output.i();
                } catch (IOException ignored) {
                } finally {
                    // unknownFields is set even when flushing the output fails.
                    this.unknownFields = buffer.d();
                }
            }
        } catch (Throwable th) {
            // Rethrows any throwable as it is; the generic cast lets checked exceptions pass
            // without a throws clause.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
