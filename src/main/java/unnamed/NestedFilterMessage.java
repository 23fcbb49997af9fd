/*
 * Protocol-buffer message with three int32 fields, an enum mode, a nested config message and two
 * repeated lists of the same message type, plus unknown bytes kept for round trips. The reading
 * constructor walks tags from a CodedInputStream, records in bitField which single fields arrived,
 * and freezes the lists when it ends, on failure too. Builder gathers values through mergeFrom and
 * parseAndMerge and copies them into a new message in buildPartial. getSerializedSize and writeTo
 * emit only fields whose presence bit is set, then every list entry and the unknown bytes; size
 * and initialization results are cached.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NestedFilterMessage extends AbstractMessage implements MessageOrBuilder {

    /**
     * Shared parser, also used for every children and siblings entry, so parsing recurses through
     * the whole tree.
     */
    public static final AbstractParser<NestedFilterMessage> PARSER = new AbstractParser<NestedFilterMessage>() {
        @Override
        public final NestedFilterMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            return new NestedFilterMessage(input, registry);
        }
    };
    /**
     * Has no presence bits set; Builder.mergeFrom skips it outright by identity.
     */
    public static final NestedFilterMessage DEFAULT_INSTANCE = new NestedFilterMessage();

    /**
     * Cache for isInitialized: -1 not computed yet, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize, -1 until computed; it is never cleared here, so the message
     * must stay unchanged once its size has been taken.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Presence bits in bitField: 1 minCount, 2 maxCount, 4 mode, 8 config, 16 priority.
     */
    public int minCount, maxCount, priority, bitField;
    public Type config;
    public TriState mode;
    public List<NestedFilterMessage> children, siblings;
    /**
     * Bytes of fields this class does not recognise, written back verbatim by writeTo.
     */
    public final ByteSequence unknownFields;

    static {
        // The no-arg constructor leaves mode, config and both lists null, so the shared instance
        // gets its defaults here.
        DEFAULT_INSTANCE.minCount = 0;
        DEFAULT_INSTANCE.maxCount = 0;
        DEFAULT_INSTANCE.mode = TriState.TRUE;
        DEFAULT_INSTANCE.config = Type.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.priority = 0;
        DEFAULT_INSTANCE.children = Collections.emptyList();
        DEFAULT_INSTANCE.siblings = Collections.emptyList();
    }

    /**
     * Only the builder's unknown bytes are taken here; buildPartial fills every other field
     * itself.
     */
    public NestedFilterMessage(AbstractMessage.Builder builder) {
        super(0);
        unknownFields = builder.unknownFields;
    }

    public NestedFilterMessage() {
        unknownFields = ByteSequence.EMPTY;
    }

    /**
     * Starts from the defaults, then reads tags until tag 0 marks the end of input or skipField
     * returns false.
     */
    public NestedFilterMessage(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        boolean done = false;
        minCount = 0;
        maxCount = 0;
        mode = TriState.TRUE;
        config = Type.DEFAULT_INSTANCE;
        priority = 0;
        children = Collections.emptyList();
        siblings = Collections.emptyList();
        ByteSequence.Output unknownFieldsOutput = new ByteSequence.Output();
        CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
        // bits 0x20 and 0x40 mark the repeated lists as locally mutable copies
        int mutableBits = 0;
        try {
            while (!done) {
                // Each tag is the field number shifted left three bits plus the wire type: 8, 16,
                // 24 and 40 are varints of fields 1, 2, 3 and 5, while 34, 50 and 58 are
                // length-delimited fields 4, 6 and 7.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bitField |= 1;
                        minCount = input.readInt32();
                        break;
                    case 16:
                        bitField |= 2;
                        maxCount = input.readInt32();
                        break;
                    case 24: {
                        // Maps wire numbers 0, 1 and 2 to TRUE, FALSE and NULL, the same mapping
                        // TriState declares.
                        int rawValue = input.readInt32();
                        TriState value = null;
                        if (rawValue == 0) {
                            value = TriState.TRUE;
                        } else if (rawValue == 1) {
                            value = TriState.FALSE;
                        } else if (rawValue == 2) {
                            value = TriState.NULL;
                        }
                        if (value == null) {
                            // unknown enum value is kept as an unknown field
                            unknownFieldsCodedOutput.writeRawVarint32(tag);
                            unknownFieldsCodedOutput.writeRawVarint32(rawValue);
                        } else {
                            bitField |= 4;
                            mode = value;
                        }
                        break;
                    }
                    case 34: {
                        Type.Builder configBuilder = null;
                        // A repeated occurrence of field 4 is merged into the config already read
                        // instead of replacing it.
                        if ((bitField & 8) == 8) {
                            configBuilder = Type.newBuilder(config);
                        }
                        config = input.readMessage(Type.PARSER, registry);
                        if (configBuilder != null) {
                            configBuilder.mergeFrom(config);
                            config = configBuilder.buildPartial();
                        }
                        bitField |= 8;
                        break;
                    }
                    case 40:
                        bitField |= 0x10;
                        priority = input.readInt32();
                        break;
                    case 50:
                        // The first entry swaps the shared empty list for a private ArrayList;
                        // later entries append to it.
                        if ((mutableBits & 0x20) != 32) {
                            children = new ArrayList<>();
                            mutableBits |= 0x20;
                        }
                        children.add(input.readMessage(PARSER, registry));
                        break;
                    case 58:
                        if ((mutableBits & 0x40) != 64) {
                            siblings = new ArrayList<>();
                            mutableBits |= 0x40;
                        }
                        siblings.add(input.readMessage(PARSER, registry));
                        break;
                    default:
                        // Unrecognised tags are copied into the unknown-field buffer along with
                        // their data.
                        if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly built message rides on the exception, so Builder.parseAndMerge can still
            // merge what was read.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            // Other I/O errors are rewrapped the same way, keeping their message text.
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
            wrapped.unfinishedMessage = this;
            throw wrapped;
        } finally {
            // Runs on success and failure alike, so the message never exposes a mutable list.
            if ((mutableBits & 0x20) == 32) {
                children = Collections.unmodifiableList(children);
            }
            if ((mutableBits & 0x40) == 64) {
                siblings = Collections.unmodifiableList(siblings);
            }
            // A flush error is ignored; the nested finally still sets unknownFields from whatever
            // was buffered.
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException ignored) {
            } finally {
                unknownFields = unknownFieldsOutput.toByteString();
            }
        }
    }

    // ---------- Inner Builder class ----------
    public static final class Builder extends AbstractMessage.Builder implements MessageOrBuilder {
        /**
         * Bits 1 to 16 match the message's presence bits; 32 and 64 mark children and siblings as
         * mutable copies owned by this builder.
         */
        public int minCount, maxCount, priority, bitField;
        public TriState mode;
        public Type config;
        public List<NestedFilterMessage> children, siblings;

        public Builder() {
            mode = TriState.TRUE;
            config = Type.DEFAULT_INSTANCE;
            children = Collections.emptyList();
            siblings = Collections.emptyList();
        }

        @Override
        public final MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            parseAndMerge(input, registry);
            return this;
        }

        @Override
        public final MessageLite build() {
            NestedFilterMessage msg = buildPartial();
            // Differs from buildPartial only by rejecting a message whose config or any list entry
            // is not initialized.
            if (!msg.isInitialized()) throw new UninitializedMessageException();
            return msg;
        }

        @Override
        public final AbstractMessageLite.Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            parseAndMerge(input, registry);
            return this;
        }

        @Override
        public final AbstractMessage.Builder cloneBuilder() {
            Builder b = new Builder();
            // Copies by building a snapshot and merging it into a new builder; buildPartial
            // freezes this builder's lists, so a later append here copies them first.
            b.mergeFrom(buildPartial());
            return b;
        }

        @Override
        public final AbstractMessage.Builder mergeFrom(AbstractMessage other) {
            mergeFrom((NestedFilterMessage) other);
            return this;
        }

        public final NestedFilterMessage buildPartial() {
            NestedFilterMessage msg = new NestedFilterMessage(this);
            // tb starts at 1 and is cleared when minCount is absent, then gains each other set
            // bit, so the message receives exactly bits 1 to 16. Example: builder bits 0x2A
            // (maxCount, config and a mutable children list) give tb = 0x0A.
            int bits = this.bitField, tb = 1;
            if ((bits & 1) != 1) tb = 0;
            msg.minCount = this.minCount;
            if ((bits & 2) == 2) tb |= 2;
            msg.maxCount = this.maxCount;
            if ((bits & 4) == 4) tb |= 4;
            msg.mode = this.mode;
            if ((bits & 8) == 8) tb |= 8;
            msg.config = this.config;
            if ((bits & 16) == 16) tb |= 16;
            msg.priority = this.priority;
            // The list is frozen and its mutable bit dropped, so message and builder share it and
            // any later append in the builder copies it first.
            if ((bitField & 32) == 32) {
                children = Collections.unmodifiableList(children);
                bitField &= ~32;
            }
            msg.children = children;
            if ((bitField & 64) == 64) {
                siblings = Collections.unmodifiableList(siblings);
                bitField &= ~64;
            }
            msg.siblings = siblings;
            msg.bitField = tb;
            return msg;
        }

        @Override
        public final Object clone() {
            Builder b = new Builder();
            b.mergeFrom(buildPartial());
            return b;
        }

        public final void mergeFrom(NestedFilterMessage other) {
            if (other == NestedFilterMessage.DEFAULT_INSTANCE) {
                return;
            }
            int otherBits = other.bitField;
            // Scalars present in other overwrite this builder's values and set their bits; absent
            // ones leave them as they are.
            if ((otherBits & 1) == 1) {
                int value = other.minCount;
                bitField |= 1;
                minCount = value;
            }
            if ((otherBits & 2) == 2) {
                int value = other.maxCount;
                bitField |= 2;
                maxCount = value;
            }
            if ((otherBits & 4) == 4) {
                TriState value = other.mode;
                // A present mode must not be null; the check comes before any bit is set.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField |= 4;
                mode = value;
            }
            if ((other.bitField & 8) == 8) {
                Type otherConfig = other.config;
                // Config is merged field by field only when this builder already holds a
                // non-default one; otherwise other's config is taken as is.
                if ((bitField & 8) == 8 && config != Type.DEFAULT_INSTANCE) {
                    Type.Builder configBuilder = Type.newBuilder(config);
                    configBuilder.mergeFrom(otherConfig);
                    config = configBuilder.buildPartial();
                } else {
                    config = otherConfig;
                }
                bitField |= 8;
            }
            if ((other.bitField & 16) == 16) {
                int value = other.priority;
                bitField |= 16;
                priority = value;
            }
            // An empty builder list adopts other's list without copying and clears the mutable
            // bit, so a later append copies it; a non-empty one is copied once into an ArrayList
            // and extended. Example: builder [a] merged with [b, c] gives [a, b, c].
            if (!other.children.isEmpty()) {
                if (children.isEmpty()) {
                    children = other.children;
                    bitField &= ~32;
                } else {
                    if ((bitField & 32) != 32) {
                        children = new ArrayList<>(children);
                        bitField |= 32;
                    }
                    children.addAll(other.children);
                }
            }
            if (!other.siblings.isEmpty()) {
                if (siblings.isEmpty()) {
                    siblings = other.siblings;
                    bitField &= ~64;
                } else {
                    if ((bitField & 64) != 64) {
                        siblings = new ArrayList<>(siblings);
                        bitField |= 64;
                    }
                    siblings.addAll(other.siblings);
                }
            }
            // Unknown bytes accumulate, this builder's first and then other's.
            unknownFields = unknownFields.concat(other.unknownFields);
        }

        public final void parseAndMerge(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
            NestedFilterMessage parsed = null;
            try {
                parsed = new NestedFilterMessage(input, registry);
            } catch (InvalidProtocolBufferException e) {
                // merge whatever was read before the failure
                parsed = (NestedFilterMessage) e.unfinishedMessage;
                throw e;
            } finally {
                // The merge sits in finally, so it runs after a successful parse and before a
                // parse error propagates; any other exception leaves parsed null and merges
                // nothing.
                if (parsed != null) {
                    mergeFrom(parsed);
                }
            }
        }
    }

    // ---------- Serialization/parsing ----------
    @Override
    public final int getSerializedSize() {
        // Each present field adds its tag and value size, each list entry its tag and
        // length-prefixed size, then the unknown bytes are added.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        int s = 0;
        if ((bitField & 1) == 1) s = CodedOutputStream.computeInt32Size(1, minCount);
        if ((bitField & 2) == 2) s += CodedOutputStream.computeInt32Size(2, maxCount);
        if ((bitField & 4) == 4) s += CodedOutputStream.computeEnumSize(3, mode.getNumber());
        if ((bitField & 8) == 8) s += CodedOutputStream.computeMessageSize(4, config);
        if ((bitField & 16) == 16) s += CodedOutputStream.computeInt32Size(5, priority);
        for (NestedFilterMessage m : children) s += CodedOutputStream.computeMessageSize(6, m);
        for (NestedFilterMessage m : siblings) s += CodedOutputStream.computeMessageSize(7, m);
        s += unknownFields.size();
        memoizedSerializedSize = s;
        return s;
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        Builder b = new Builder();
        b.mergeFrom(this);
        return b;
    }

    @Override
    public final void writeTo(CodedOutputStream out) {
        // The result is discarded; the call only ensures memoizedSerializedSize is filled before
        // writing.
        getSerializedSize();
        // Fields go out in field-number order, matching getSerializedSize term for term.
        if ((bitField & 1) == 1) out.writeInt32(1, minCount);
        if ((bitField & 2) == 2) out.writeInt32(2, maxCount);
        if ((bitField & 4) == 4) out.writeEnum(3, mode.getNumber());
        if ((bitField & 8) == 8) out.writeMessage(4, config);
        if ((bitField & 16) == 16) out.writeInt32(5, priority);
        for (NestedFilterMessage m : children) out.writeMessage(6, m);
        for (NestedFilterMessage m : siblings) out.writeMessage(7, m);
        out.writeRawBytes(unknownFields);
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return new Builder();
    }

    @Override
    public final boolean isInitialized() {
        byte ini = memoizedIsInitialized;
        if (ini == 1) return true;
        if (ini == 0) return false;
        // Only nested messages can fail here: config when present and every entry of both lists;
        // the first failure is cached as 0.
        if ((bitField & 8) == 8 && !config.isInitialized()) {
            memoizedIsInitialized = 0; return false;
        }
        for (NestedFilterMessage m : children)
            if (!m.isInitialized()) { memoizedIsInitialized = 0; return false; }
        for (NestedFilterMessage m : siblings)
            if (!m.isInitialized()) { memoizedIsInitialized = 0; return false; }
        memoizedIsInitialized = 1;
        return true;
    }

    // ---------- Enum ----------
    public enum TriState implements Internal.EnumLite {
        TRUE(0), FALSE(1), NULL(2);
        private static Internal.EnumLiteMap<TriState> internalValueMap =
                new Internal.EnumLiteMap<TriState>() {
                    @Override
                    public final TriState findValueByNumber(int number) {
                        // Any number other than 0, 1 or 2 yields null.
                        switch (number) { case 0: return TRUE; case 1: return FALSE; case 2: return NULL; default: return null; }
                    }
                };
        private final int value;
        TriState(int value) { this.value = value; }
        @Override
        public final int getNumber() { return value; }
    }
}
