/*
 * A protocol-buffer message with a repeated message field 1 (items), an optional int32 field 2
 * (mode) and the raw bytes of fields it does not recognise. Instances come either from the
 * stream-parsing constructor, which the static PARSER calls, or from Builder.build. The builder
 * merges other messages or streams into its own list and flags. Serialized size and initialization
 * state are computed on first request and cached in the memoized fields, with -1 meaning not yet
 * computed.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoMessage4 extends GeneratedMessage implements MessageLiteOrBuilder {
    /**
     * Shared empty message: no items, mode -1, presence bit clear; Builder.mergeFrom returns
     * immediately when handed this instance.
     */
    public static final ProtoMessage4 DEFAULT_INSTANCE;
    public static final AbstractParser PARSER;
    /**
     * Bit 1 records that mode was present; getSerializedSize and writeTo include field 2 only when
     * it is set, so a mode with the bit clear is never written.
     */
    public int bitField0;
    public List<ProtoItem> items;
    /**
     * -1 unknown, 0 not initialized, 1 initialized; filled in by isInitialized.
     */
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;
    public int mode;
    public final ByteSequence unknownFields;

    static {
        ProtoMessage4 protoMessage4 = new ProtoMessage4();
        DEFAULT_INSTANCE = protoMessage4;
        protoMessage4.items = Collections.emptyList();
        protoMessage4.mode = -1;
        PARSER = new AbstractParser() {
            @Override
            public final Object parsePartialFrom(CodedInputStream input, CallbackRegistry callbackRegistry) throws InvalidMessageException {
                return new ProtoMessage4(input, callbackRegistry);
            }
        };
    }

    public ProtoMessage4(GeneratedMessage.Builder builder) {
        super(0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Only the unknown bytes come from the builder here; build() then copies items, mode and
        // the presence bit.
        this.unknownFields = builder.unknownFields;
    }

    public static Builder toBuilder(ProtoMessage4 protoMessage4) {
        Builder builder = new Builder();
        builder.mergeFrom(protoMessage4);
        return builder;
    }

    @Override
    public final int getSerializedSize() {
        // Cached after the first call. E.g. two items of encoded size 5 plus mode 7 give (1 tag +
        // 1 length + 5) * 2 + (1 tag + 1 value) = 16 bytes, with no unknown fields.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.items.size(); i3++) {
            i2 += CodedOutputStream.computeMessageSize(1, this.items.get(i3));
        }
        if ((this.bitField0 & 1) == 1) {
            i2 += CodedOutputStream.computeInt32Size(2, this.mode);
        }
        int size = this.unknownFields.size() + i2;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return toBuilder(this);
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) {
        // Fills the size caches before writing; the output order is items, then mode, then the
        // unknown bytes.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            codedOutputStream.writeMessage(1, this.items.get(i));
        }
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.writeInt32(2, this.mode);
        }
        codedOutputStream.writeUnknownFields(this.unknownFields);
    }

    /**
     * The static block uses this constructor for DEFAULT_INSTANCE and then sets items and mode
     * itself.
     */
    public ProtoMessage4() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteSequence.EMPTY;
    }

    public ProtoMessage4(CodedInputStream codedInputStream, CallbackRegistry callbackRegistry) throws InvalidMessageException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.items = Collections.emptyList();
        this.mode = -1;
        ByteSequence.Builder builder = new ByteSequence.Builder();
        // Unrecognised fields are copied through this stream into builder, which becomes
        // unknownFields once parsing stops.
        CodedOutputStream newInstance = CodedOutputStream.newInstance(builder, 1);
        boolean done = false;
        // Bit 1 marks that items was replaced by a mutable list, so it must be wrapped
        // unmodifiable when parsing stops.
        int mutableBitField0 = 0;
        while (!done) {
            try {
                try {
                    // Tag = field number * 8 + wire type: 10 is field 1 length-delimited (an
                    // item), 16 is field 2 varint (mode), and 0 means end of input.
                    int readTag = codedInputStream.readTag();
                    if (readTag != 0) {
                        if (readTag == 10) {
                            if ((mutableBitField0 & 1) != 1) {
                                this.items = new ArrayList();
                                mutableBitField0 |= 1;
                            }
                            this.items.add((ProtoItem) codedInputStream.readMessage(ProtoItem.PARSER, callbackRegistry));
                            continue;
                        }
                        if (readTag == 16) {
                            this.bitField0 |= 1;
                            this.mode = codedInputStream.readInt32();
                            continue;
                        }
                        // A false return stops parsing, the same as tag 0.
                        if (codedInputStream.parseUnknownField(readTag, newInstance)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidMessageException e) {
                    // The partly filled message travels with the exception so a builder can still
                    // merge what was read.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e) {
                    InvalidMessageException exception = new InvalidMessageException(e.getMessage());
                    exception.unfinishedMessage = this;
                    throw exception;
                }
            } catch (Throwable th) {
                if ((mutableBitField0 & 1) == 1) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                try {
                    newInstance.flush();
                } catch (IOException unused) {
                } finally {
                    this.unknownFields = builder.build();
                }
                throw th;
            }
        }
        if ((mutableBitField0 & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
        }
        try {
            newInstance.flush();
        } catch (IOException unused) {
        } finally {
            this.unknownFields = builder.build();
        }
    }

    @Override
    public final MessageLite.Builder newBuilder() {
        return new Builder();
    }

    @Override
    public final boolean isInitialized() {
        // The result is cached so later calls return at once; an empty items list counts as
        // initialized.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        for (int i = 0; i < this.items.size(); i++) {
            if (!this.items.get(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Builder bit 1 means items is a private mutable list and bit 2 means mode was set, unlike the
     * message, where bit 1 means mode.
     */
    public static final class Builder extends GeneratedMessage.Builder implements MessageLiteOrBuilder {
        public int bitField0;
        public List<ProtoItem> items = Collections.emptyList();
        public int mode = -1;

        @Override
        public final MessageLite.Builder mergeFrom(CodedInputStream codedInputStream, CallbackRegistry callbackRegistry) throws InvalidMessageException {
            mergeFromStream(codedInputStream, callbackRegistry);
            return this;
        }

        @Override
        public final Object clone() {
            Builder builder = new Builder();
            builder.mergeFrom(build());
            return builder;
        }

        @Override
        public final MessageLite buildChecked() {
            ProtoMessage4 build = build();
            if (build.isInitialized()) {
                return build;
            }
            throw new UninitializedException();
        }

        @Override
        public final AbstractMessage.Builder mergeFromPartial(CodedInputStream codedInputStream, CallbackRegistry callbackRegistry) throws InvalidMessageException {
            mergeFromStream(codedInputStream, callbackRegistry);
            return this;
        }

        @Override
        public final GeneratedMessage.Builder cloneBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(build());
            return builder;
        }

        @Override
        public final GeneratedMessage.Builder mergeFrom(GeneratedMessage message) {
            mergeFrom((ProtoMessage4) message);
            return this;
        }

        public final ProtoMessage4 build() {
            ProtoMessage4 result = new ProtoMessage4(this);
            int i = this.bitField0;
            int i2 = 1;
            if ((i & 1) == 1) {
                // Freezing the list and clearing bit 1 hands it to the message; a later merge into
                // this builder copies it again before adding.
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -2;
            }
            result.items = this.items;
            // Builder bit 2 becomes message bit 1; e.g. builder bitField0 = 3 yields message
            // bitField0 = 1, with items frozen.
            if ((i & 2) != 2) {
                i2 = 0;
            }
            result.mode = this.mode;
            result.bitField0 = i2;
            return result;
        }

        public final void mergeFrom(ProtoMessage4 protoMessage4) {
            if (protoMessage4 == ProtoMessage4.DEFAULT_INSTANCE) {
                return;
            }
            if (!protoMessage4.items.isEmpty()) {
                // An empty builder list borrows the other message's list without copying; bit 1
                // stays clear so any later addAll copies first.
                if (this.items.isEmpty()) {
                    this.items = protoMessage4.items;
                    this.bitField0 &= -2;
                } else {
                    if ((this.bitField0 & 1) != 1) {
                        this.items = new ArrayList(this.items);
                        this.bitField0 |= 1;
                    }
                    this.items.addAll(protoMessage4.items);
                }
            }
            // Mode is copied only when present in the source, so merging a message without it
            // keeps this builder's mode.
            if ((protoMessage4.bitField0 & 1) == 1) {
                int i = protoMessage4.mode;
                this.bitField0 |= 2;
                this.mode = i;
            }
            // Unknown bytes accumulate across merges, with this builder's bytes first.
            this.unknownFields = this.unknownFields.concat(protoMessage4.unknownFields);
        }

        public final void mergeFromStream(CodedInputStream codedInputStream, CallbackRegistry callbackRegistry) throws InvalidMessageException {
            ProtoMessage4 protoMessage4 = null;
            try {
                ProtoMessage4 parsed = new ProtoMessage4(codedInputStream, callbackRegistry);
                mergeFrom(parsed);
            } catch (InvalidMessageException e) {
                // On a parse error the partial message is merged in finally before the exception
                // propagates, so the builder keeps the fields read before the fault.
                protoMessage4 = (ProtoMessage4) e.unfinishedMessage;
                throw e;
            } finally {
                if (protoMessage4 != null) {
                    mergeFrom(protoMessage4);
                }
            }
        }
    }
}
