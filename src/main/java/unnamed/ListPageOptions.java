/*
 * Protocol-buffer message that describes a page of a list: offset, limit, optional start and end
 * PageBoundary messages, sort order, flags, and extensions numbered below 200. A bit in bitField0_
 * marks each present field, and sizing, writing and the Builder copy paths only handle a field
 * whose bit is set. The parsing constructor fills a new instance from CodedInput, keeps unknown
 * fields as raw bytes, and is exposed through PARSER. Builder collects values, merges other
 * messages field by field, and produces instances through buildPartial or the checked build. Limit
 * is the only required field.
 */
package unnamed;

import java.io.IOException;

public final class ListPageOptions extends LiteMessage.ExtendableMessage<ListPageOptions> {

  public static final MessageParser PARSER = new MessageParser() {
    @Override
    public final Object parsePartialFrom(
        CodedInput input,
        CallbackRegistry extensionRegistry)
        throws InvalidProtocolBufferException {
      return new ListPageOptions(input, extensionRegistry);
    }
  };

  /**
   * Has no bits set, so it writes no regular field and fails isInitialized because limit is
   * missing.
   */
  public static final ListPageOptions DEFAULT_INSTANCE = new ListPageOptions(0);

  /**
   * Cache for isInitialized: -1 means not computed yet, 0 means false, 1 means true.
   */
  public byte memoizedIsInitialized = -1;
  /**
   * Cached getSerializedSize result; -1 means not computed yet.
   */
  public int memoizedSize = -1;
  public final ByteSequence unknownFields;
  public int offset_;
  public int limit_;
  public PageBoundary start_;
  public int sortOrder_;
  public PageBoundary end_;
  public int flags_;
  /**
   * Presence bits: 0x01 offset, 0x02 limit, 0x04 start, 0x08 sortOrder, 0x10 end, 0x20 flags. Note
   * that the bits for end and sortOrder run opposite to their field numbers 4 and 5.
   */
  public int bitField0_;

  static {
    DEFAULT_INSTANCE.offset_ = 0;
    DEFAULT_INSTANCE.limit_ = 0;
    DEFAULT_INSTANCE.start_ = PageBoundary.DEFAULT_INSTANCE;
    DEFAULT_INSTANCE.sortOrder_ = 0;
    DEFAULT_INSTANCE.end_ = PageBoundary.DEFAULT_INSTANCE;
    DEFAULT_INSTANCE.flags_ = 0;
  }

  public ListPageOptions(LiteMessage.ExtendableBuilder builder) {
    super(builder);
    unknownFields = builder.unknownFields;
  }

  public ListPageOptions(int ignored) {
    unknownFields = ByteSequence.EMPTY;
  }

  // Not meant to be called.
  public ListPageOptions() {
    throw null;
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    } else if (isInitialized == 0) {
      return false;
    }

    // Limit is required.
    if ((bitField0_ & 0x00000002) == 0x00000002) {
      // start is only checked when present; an absent start counts as initialized.
      if ((bitField0_ & 0x00000004) == 0x00000004) {
        if (!start_.isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
    } else {
      // Reached when bit 0x02 is clear, for example bitField0_ = 0x05 (offset and start only),
      // which caches 0.
      memoizedIsInitialized = 0;
      return false;
    }
    if ((bitField0_ & 0x00000010) == 0x00000010) {
      if (!end_.isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    // Extensions must be initialized too before the true result is cached.
    if (!extensionsAreInitialized()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    // Each present int32 field costs one tag byte plus its varint, so offset 5 and limit 10 add 2
    // + 2 = 4 bytes; a negative int32 takes 10 varint bytes. Extension and unknown bytes are added
    // after.
    size = 0;
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutput
        .computeInt32Size(1, offset_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutput
        .computeInt32Size(2, limit_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutput
        .computeMessageSize(3, start_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      size += CodedOutput
        .computeMessageSize(4, end_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      size += CodedOutput
        .computeInt32Size(5, sortOrder_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      size += CodedOutput
        .computeInt32Size(6, flags_);
    }
    size += extensionsSerializedSize();
    size += unknownFields.size();
    memoizedSize = size;
    return size;
  }

  @Override
  public final ProtoMessage getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final ProtoMessage.Builder toBuilder() {
    Builder builder = new Builder();
    builder.mergeFrom(this);
    return builder;
  }

  @Override
  public final void writeTo(CodedOutput output) throws IOException {
    // Computes and caches sizes first, because writeMessage prefixes start and end with their
    // lengths.
    getSerializedSize();
    LiteMessage.ExtendableMessage<ListPageOptions>.ExtensionWriter extensionWriter =
        newExtensionWriter();
    // Fields are written in field-number order 1 to 6, not in bit order.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeInt32(1, offset_);
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeInt32(2, limit_);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeMessage(3, start_);
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.writeMessage(4, end_);
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.writeInt32(5, sortOrder_);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.writeInt32(6, flags_);
    }
    // Extensions numbered below 200 follow the regular fields.
    extensionWriter.writeUntil(200, output);
    // Unknown bytes are written back last, so fields this class does not parse pass through
    // unchanged.
    output.writeRawBytes(unknownFields);
  }

  @Override
  public final ProtoMessage.Builder newBuilderForType() {
    return new Builder();
  }

  public ListPageOptions(
      CodedInput input,
      CallbackRegistry extensionRegistry)
      throws InvalidProtocolBufferException {

    // Defaults are set first, so fields absent from the input read as 0 or the default
    // PageBoundary.
    offset_ = 0;
    limit_ = 0;
    start_ = PageBoundary.DEFAULT_INSTANCE;
    sortOrder_ = 0;
    end_ = PageBoundary.DEFAULT_INSTANCE;
    flags_ = 0;
    boolean done = false;
    ByteSequence.Output unknownFieldsStream =
        new ByteSequence.Output();
    CodedOutput unknownFieldsOutput =
        CodedOutput.newInstance(
            unknownFieldsStream, 1);
    try {
      while (!done) {
        // A tag is the field number shifted left by 3, OR the wire type: 8 is field 1 varint, 16
        // field 2, 26 field 3 length-delimited, 34 field 4, 40 field 5 and 48 field 6. Tag 0 ends
        // the input.
        int tag = input.readTag();
        switch (tag) {
          case 0: {
            done = true;
            break;
          }
          case 8: {
            bitField0_ |= 0x00000001;
            offset_ = input.readInt32();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            limit_ = input.readInt32();
            break;
          }
          case 26: {
            PageBoundary.Builder subBuilder = null;
            // A second start in the input is merged into the earlier one instead of replacing it,
            // as protocol buffers do for embedded messages.
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
              subBuilder = PageBoundary.newBuilder(start_);
            }
            start_ = input.readMessage(PageBoundary.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(start_);
              start_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000004;
            break;
          }
          case 34: {
            PageBoundary.Builder subBuilder = null;
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
              subBuilder = PageBoundary.newBuilder(end_);
            }
            end_ = input.readMessage(PageBoundary.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(end_);
              end_ = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000010;
            break;
          }
          case 40: {
            bitField0_ |= 0x00000008;
            sortOrder_ = input.readInt32();
            break;
          }
          case 48: {
            bitField0_ |= 0x00000020;
            flags_ = input.readInt32();
            break;
          }
          default: {
            // Other tags are kept as unknown bytes or read as extensions; a false result, such as
            // for an end-group tag, stops the loop.
            if (!parseUnknownField(
                input, unknownFieldsOutput,
                extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message travels with the exception so parseAndMerge can keep what was
      // read.
      e.unfinishedMessage = this;
      throw e;
    } catch (IOException e) {
      // Other I/O errors are rethrown as InvalidProtocolBufferException with the same message and
      // the partial message attached.
      InvalidProtocolBufferException wrapped =
          new InvalidProtocolBufferException(e.getMessage());
      wrapped.unfinishedMessage = this;
      throw wrapped;
    } finally {
      try {
        unknownFieldsOutput.flush();
      } catch (IOException e) {
      } finally {
        // Unknown fields are stored even when parsing failed.
        this.unknownFields = unknownFieldsStream.toByteString();
      }
      makeExtensionsImmutable();
    }
  }

  public static final class Builder extends
      LiteMessage.ExtendableBuilder {
    public int bitField0_;
    public int offset_;
    public int limit_;
    public int sortOrder_;
    public int flags_;
    public PageBoundary start_;
    /**
     * The chained assignment sets both start_ and end_ to the default boundary.
     */
    public PageBoundary end_ = start_ = PageBoundary.DEFAULT_INSTANCE;

    @Override
    public final ProtoMessage.Builder mergeFromInput(
        CodedInput input,
        CallbackRegistry extensionRegistry)
        throws InvalidProtocolBufferException {
      parseAndMerge(input, extensionRegistry);
      return this;
    }

    @Override
    public final Object clone() {
      Builder builder = new Builder();
      builder.mergeFrom(buildPartial());
      return builder;
    }

    @Override
    public final ProtoMessage build() {
      ListPageOptions result = buildPartial();
      if (!result.isInitialized()) {
        // Thrown when limit is missing, a present boundary is incomplete, or an extension is not
        // initialized.
        throw new UninitializedMessageException();
      }
      return result;
    }

    @Override
    public final AbstractProtoMessage.Builder mergeFromCodedInput(
        CodedInput input,
        CallbackRegistry extensionRegistry)
        throws InvalidProtocolBufferException {
      parseAndMerge(input, extensionRegistry);
      return this;
    }

    @Override
    public final LiteMessage.Builder cloneBuilder() {
      Builder builder = new Builder();
      builder.mergeFrom(buildPartial());
      return builder;
    }

    @Override
    public final LiteMessage.Builder mergeFromMessage(LiteMessage message) {
      mergeFrom((ListPageOptions) message);
      return this;
    }

    /**
     * Copies every value but only the presence bits that are set, and checks nothing, so a message
     * without limit passes through.
     */
    public final ListPageOptions buildPartial() {
      ListPageOptions result = new ListPageOptions(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
        to_bitField0_ |= 0x00000001;
      }
      result.offset_ = offset_;
      if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
        to_bitField0_ |= 0x00000002;
      }
      result.limit_ = limit_;
      if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
        to_bitField0_ |= 0x00000004;
      }
      result.start_ = start_;
      if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
        to_bitField0_ |= 0x00000008;
      }
      result.sortOrder_ = sortOrder_;
      if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
        to_bitField0_ |= 0x00000010;
      }
      result.end_ = end_;
      if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
        to_bitField0_ |= 0x00000020;
      }
      result.flags_ = flags_;
      result.bitField0_ = to_bitField0_;
      return result;
    }

    public final void mergeFrom(ListPageOptions other) {
      // Merging the default instance changes nothing, since it has no bits set.
      if (other == ListPageOptions.DEFAULT_INSTANCE) return;
      // A scalar set in other overwrites ours; one unset in other leaves ours as it is.
      if ((other.bitField0_ & 0x00000001) == 0x00000001) {
        bitField0_ |= 0x00000001;
        offset_ = other.offset_;
      }
      if ((other.bitField0_ & 0x00000002) == 0x00000002) {
        bitField0_ |= 0x00000002;
        limit_ = other.limit_;
      }
      if ((other.bitField0_ & 0x00000004) == 0x00000004) {
        // An existing non-default start is merged field by field with other's; otherwise other's
        // instance is taken as is.
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
          start_ != PageBoundary.DEFAULT_INSTANCE) {
          PageBoundary.Builder subBuilder = PageBoundary.newBuilder(start_);
          subBuilder.mergeFrom(other.start_);
          start_ = subBuilder.buildPartial();
        } else {
          start_ = other.start_;
        }
        bitField0_ |= 0x00000004;
      }
      if ((other.bitField0_ & 0x00000008) == 0x00000008) {
        bitField0_ |= 0x00000008;
        sortOrder_ = other.sortOrder_;
      }
      if ((other.bitField0_ & 0x00000010) == 0x00000010) {
        if (((bitField0_ & 0x00000010) == 0x00000010) &&
          end_ != PageBoundary.DEFAULT_INSTANCE) {
          PageBoundary.Builder subBuilder = PageBoundary.newBuilder(end_);
          subBuilder.mergeFrom(other.end_);
          end_ = subBuilder.buildPartial();
        } else {
          end_ = other.end_;
        }
        bitField0_ |= 0x00000010;
      }
      if ((other.bitField0_ & 0x00000020) == 0x00000020) {
        bitField0_ |= 0x00000020;
        flags_ = other.flags_;
      }
      mergeExtensionFields(other);
      // Unknown bytes are concatenated, ours first.
      unknownFields = unknownFields.concat(other.unknownFields);
    }

    public final void parseAndMerge(
        CodedInput input,
        CallbackRegistry extensionRegistry)
        throws InvalidProtocolBufferException {
      ListPageOptions parsedMessage = null;
      try {
        // Whatever was read, even a partial message from a failed parse, is merged in the finally
        // block before the exception propagates.
        parsedMessage = (ListPageOptions) PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (ListPageOptions) e.unfinishedMessage;
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
    }
  }
}
