/*
 * Declares a byte-array contract: expose own bytes, and transform input bytes.
 */
package unnamed;

public abstract interface ByteTransformer
{
  public abstract byte[] toBytes();

  public abstract byte[] transform(byte[] input);
}
