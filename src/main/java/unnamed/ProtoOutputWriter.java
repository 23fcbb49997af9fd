package unnamed;

import java.util.logging.Logger;

public abstract class ProtoOutputWriter extends AI0 {
  public static final Logger logger = Logger.getLogger(ProtoOutputWriter.class.getName());
  public static final boolean useUnsafe = FZ0.e;
  public xT0 output;

  public ProtoOutputWriter() {}

  /**
   * Returns the serialized size of a string field, including the length prefix.
   *
   * <p>Falls back to the length of the encoded bytes if the length computation fails.
   *
   * @param str text to be serialized.
   * @return the number of bytes required to encode the string.
   */
  public static int computeStringSize(String str) {
    int strlen;
    try {
      strlen = PZ0.c(str);
    } catch (NZ0 e) {
      strlen = str.getBytes(kV0.a).length;
    }
    // Example: a 200-byte string needs a 2-byte length prefix, for 202 bytes in total.
    return computeVarint32Size(strlen) + strlen;
  }

  /** Compute the number of bytes that would be needed to encode a field tag */
  public static int computeTagSize(int fieldNumber) {
    // The field number sits above a 3-bit wire type. Field 16 gives 128, which needs 2 bytes.
    return computeVarint32Size(fieldNumber << 3);
  }

  /** Compute the number of bytes that would be needed to encode a {@code uint32} value. */
  public static int computeVarint32Size(int value) {
    // Each test asks whether any bit above the next 7-bit group is set. Negative values always
    // take 5 bytes.
    if ((value & (~0 << 7)) == 0) return 1;
    if ((value & (~0 << 14)) == 0) return 2;
    if ((value & (~0 << 21)) == 0) return 3;
    if ((value & (~0 << 28)) == 0) return 4;
    return 5;
  }

  /** Compute the number of bytes that would be needed to encode a {@code uint64} value. */
  public static int computeVarint64Size(long value) {
    if ((value & (~0L << 7)) == 0L) return 1;
    // Negative longs have the top bit set and always take the full 10 bytes.
    if (value < 0L) return 10;
    int need = 2;
    // Narrows by 7-bit groups. Example: 2^35 sets need to 6 and shifts down to 128, which passes
    // the remaining tests, so the answer is 6.
    if ((value & (~0L << 35)) != 0L) {
      need += 4;
      value >>>= 28;
    }
    if ((value & (~0L << 21)) != 0L) {
      need += 2;
      value >>>= 14;
    }
    if ((value & (~0L << 14)) != 0L) {
      need += 1;
    }
    return need;
  }

  @Deprecated
  public static int computeGroupSize(int fieldNumber, XW0 value, cY0 schema) {
    int size = computeVarint32Size(fieldNumber << 3);
    // A group is wrapped in a start tag and an end tag, so the tag size counts twice.
    size = size + size;
    gS0 partial = (gS0) value;
    int serialized = partial.d();
    // -1 marks an unknown size. The schema computes it, and the result is passed to partial.j.
    if (serialized == -1) {
      serialized = schema.c(partial);
      partial.j(serialized);
    }
    return size + serialized;
  }

  /**
   * Compute the number of bytes that would be needed to encode an {@code int32} value.
   */
  public static int computeInt32SizeNoTag(int value) {
    // Non-negative values take 1 to 5 bytes.
    if (value >= 0) {
      return computeVarint32Size(value);
    } else {
      // Must sign-extend.
      return 10;
    }
  }

  public abstract void writeInt32(int fieldNumber, int value);
  public abstract void writeUInt32(int fieldNumber, int value);
  public abstract void writeFixed32(int fieldNumber, int value);
  public abstract void writeString(int fieldNumber, String value);
  public abstract void writeInt32NoTag(int value);
  public abstract void writeFixed64(int fieldNumber, long value);
  public abstract void writeRawByte(byte value);
  public abstract void writeFixed64NoTag(long value);
  public abstract void writeUInt32NoTag(int value);
  public abstract void writeUInt64(int fieldNumber, long value);
  public abstract void writeBytes(int fieldNumber, aT0 value);
  public abstract void writeUInt64NoTag(long value);
  public abstract void writeTag(int fieldNumber, int wireType);
  public abstract void writeBool(int fieldNumber, boolean value);
  public abstract void writeFixed32NoTag(int value);

  public ProtoOutputWriter(int i) {}
}
