/*
 * Pairs a data type with a byte array whose length must equal the given size; any mismatch is
 * rejected.
 */
package unnamed;

public final class SizedByteArray {

    public final DataType type;
    public final byte[] data;

    public SizedByteArray(DataType type, int size, byte[] data) {
        if(size != data.length)
            throw new IllegalArgumentException("length != bytes.length");

        this.type = type;
        this.data = data;
    }
}
