/*
 * Implements a protobuf-style message with a single repeated field, number 1, holding
 * ListItemMessage entries, plus any unrecognized fields kept as raw bytes. The parsing constructor
 * reads tags until input ends and keeps other fields for re-serialization. Builder merges copy
 * lists only when both sides have items, sharing unmodifiable lists otherwise. Serialized size and
 * initialization state are memoized on first use, with -1 meaning not yet computed.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage2 extends BaseMessage implements MessageLike {

    /**
     * Only unknown fields are copied here; buildPartial sets items afterwards.
     */
    public ItemListMessage2(BaseMessage.Builder builder) {
        super(0);

        unknownFields = builder.unknownFields;
    }

    /**
     * Leaves items null; the static block fills it in for DEFAULT_INSTANCE.
     */
    public ItemListMessage2() {
        unknownFields = ByteSequence.EMPTY;
    }

    public ItemListMessage2(CodedReader input, CallbackRegistry registry) throws InvalidMessageException {
        items = Collections.emptyList();
        ByteSequence.Output unknownFieldsOutput = new ByteSequence.Output();
        CodedWriter unknownFieldsWriter = CodedWriter.newInstance(unknownFieldsOutput, 1);
        boolean done = false;
        boolean itemsMutable = false;
        try {
            while (!done) {
                // Tag 10 is field 1 with the length-delimited wire type; tag 0 marks end of input,
                // and skipField returning false also stops the loop.
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // The list is allocated on the first item, so messages without items keep
                        // the shared empty list.
                        if (!itemsMutable) {
                            items = new ArrayList<>();
                            itemsMutable = true;
                        }
                        items.add((ListItemMessage) input.readMessage(ListItemMessage.PARSER, registry));
                        continue;
                    }
                    if (input.skipField(tag, unknownFieldsWriter)) {
                        continue;
                    }
                }
                done = true;
            }
        } catch (InvalidMessageException e) {
            // The partially parsed message rides on the exception so parseAndMerge can merge what
            // was read before failing.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            InvalidMessageException wrapped = new InvalidMessageException(e.getMessage());
            wrapped.unfinishedMessage = this;
            throw wrapped;
        } finally {
            // Runs on failure too, so even a partial message exposes an unmodifiable list.
            if (itemsMutable) {
                items = Collections.unmodifiableList(items);
            }
            try {
                unknownFieldsWriter.flush();
            } catch (IOException e) {
                // ignored: the unknown fields collected so far are kept
            } finally {
                // The final field is assigned on every path, even when flushing fails.
                unknownFields = unknownFieldsOutput.toByteSequence();
            }
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int i = 0; i < items.size(); i++) {
            // Each entry adds its tag, length prefix and encoded bytes.
            total += CodedWriter.messageSize(1, items.get(i));
        }
        return memoizedSerializedSize = unknownFields.size() + total;
    }

    @Override
    public final MessageContract.Builder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFromTyped(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedWriter output) {
        // Result unused; the call only fills memoizedSerializedSize before writing.
        getSerializedSize();
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, items.get(i));
        }
        output.writeRaw(unknownFields);
    }

    @Override
    public final MessageContract.Builder newBuilderForType() {
        return new Builder();
    }

    @Override
    public final boolean isInitialized() {
        // No fields are required, so the first call caches 1 and returns true.
        byte initialized = memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public static final class Builder extends BaseMessage.Builder implements MessageLike {
        /**
         * Bit 1 set means items is a mutable list owned by this builder; clear means it may be
         * shared and must be copied before adding.
         */
        public int bitField0;
        public List<ListItemMessage> items = Collections.emptyList();

        @Override
        public final MessageContract.Builder mergeFrom(CodedReader input, CallbackRegistry registry) throws InvalidMessageException {
            parseAndMerge(input, registry);
            return this;
        }

        @Override
        public final Object clone() {
            Builder builder = new Builder();
            builder.mergeFromTyped(buildPartial());
            return builder;
        }

        @Override
        public final MessageContract build() {
            ItemListMessage2 message = buildPartial();
            if (!message.isInitialized()) {
                throw new UninitializedException();
            }
            return message;
        }

        @Override
        public final MessageSkeleton.Builder mergeFromStream(CodedReader input, CallbackRegistry registry) throws InvalidMessageException {
            parseAndMerge(input, registry);
            return this;
        }

        @Override
        public final BaseMessage.Builder newBuilderCopy() {
            Builder builder = new Builder();
            builder.mergeFromTyped(buildPartial());
            return builder;
        }

        @Override
        public final BaseMessage.Builder mergeFromMessage(BaseMessage message) {
            mergeFromTyped((ItemListMessage2) message);
            return this;
        }

        public final ItemListMessage2 buildPartial() {
            ItemListMessage2 message = new ItemListMessage2(this);
            if ((this.bitField0 & 1) == 1) {
                // After this, the built message and the builder share one unmodifiable list, and a
                // later merge copies it before adding.
                items = Collections.unmodifiableList(items);
                this.bitField0 &= -2;
            }
            message.items = items;
            return message;
        }

        public final void mergeFromTyped(ItemListMessage2 other) {
            if (other == ItemListMessage2.DEFAULT_INSTANCE) {
                return;
            }
            if (!other.items.isEmpty()) {
                // An empty builder adopts the other list without copying, marking it shared.
                if (items.isEmpty()) {
                    items = other.items;
                    this.bitField0 &= -2;
                } else {
                    // Copy-on-write: a shared [a] merged with [b] becomes a new owned list [a],
                    // then [a, b].
                    if ((this.bitField0 & 1) != 1) {
                        items = new ArrayList(items);
                        this.bitField0 |= 1;
                    }
                    items.addAll(other.items);
                }
            }
            unknownFields = unknownFields.concat(other.unknownFields);
        }

        public final void parseAndMerge(CodedReader input, CallbackRegistry registry) throws InvalidMessageException {
            ItemListMessage2 parsedMessage = null;
            try {
                parsedMessage = new ItemListMessage2(input, registry);
            } catch (InvalidMessageException e) {
                // On failure the partial message is still merged by the finally block before the
                // exception propagates.
                parsedMessage = (ItemListMessage2) e.unfinishedMessage;
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromTyped(parsedMessage);
                }
            }
        }
    }

    public static final MessageParser PARSER = new MessageParser() {
        @Override
        public final Object parse(CodedReader input, CallbackRegistry registry) throws InvalidMessageException {
            return new ItemListMessage2(input, registry);
        }
    };

    public static final ItemListMessage2 DEFAULT_INSTANCE = new ItemListMessage2();

    static {
        // Needed because the no-arg constructor leaves items null.
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    /**
     * -1 means not computed, 1 initialized, 0 not initialized.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;
    public final ByteSequence unknownFields;
    public List<ListItemMessage> items;
}
