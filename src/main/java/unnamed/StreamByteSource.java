/*
 * Asn1Source over a ChunkSource. getInputStream wraps the chunks in a new ChunkedInputStream each
 * time, and both conversion methods read everything into a ByteArrayHolder.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamByteSource implements Asn1Source {

  public final ChunkSource input;

  public StreamByteSource(ChunkSource input) {
    this.input = input;
  }

  public static ByteArrayHolder readToByteArray(ChunkSource input) throws IOException {
    return new ByteArrayHolder(CallbackFactory.readAll(new ChunkedInputStream(input)), null);
  }

  @Override
  public final InputStream getInputStream() {
    return new ChunkedInputStream(this.input);
  }

  @Override
  public final Asn1Object toAsn1Object() {
    try {
      // An I/O failure here is rethrown unchecked as ConversionException with the cause kept.
      // toAsn1ObjectOrThrow lets the IOException through instead.
      return readToByteArray(this.input);
    } catch (IOException e) {
      throw new ConversionException(
          "IOException converting stream to byte array: " + e.getMessage(), e);
    }
  }

  @Override
  public final Asn1Object toAsn1ObjectOrThrow() throws IOException {
    return readToByteArray(this.input);
  }
}
