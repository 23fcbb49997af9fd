/*
 * Defers reading an object from a stream parser at a fixed offset and length until it is asked
 * for. read lets IOException propagate, while supply wraps it.
 */
package unnamed;

import java.io.IOException;

public class RetryingReader implements ValueSupplier, DeferredObject {
  public final int offset;

  public final int length;

  public final ObjectStreamParser source;

  public RetryingReader(int offset, int byteLength, ObjectStreamParser source) {
    this.offset = offset;
    this.length = byteLength;
    this.source = source;
  }

  @Override
  public final Asn1Object supply() {

    try {
      return read();
    }
    catch (IOException ioException) {
      // Callers of supply see an unchecked ObjectParsingException that carries the I/O error's
      // message.
      throw new ObjectParsingException(ioException.getMessage());
    }
  }

  @Override
  public Asn1Object read() throws IOException {
    int byteLength = this.length;
    return source.readObject(offset, byteLength);
  }
}
