/*
 * Contract for merging two byte arrays into a single resulting array.
 */
package unnamed;

public interface BytesCombiner {
    byte[] combine(byte[] a, byte[] b);
}
