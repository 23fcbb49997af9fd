/*
 * Wraps a byte array, and bytes hands back that same array, not a copy.
 */
package unnamed;

public class ByteView {
    public final byte[] data;

    public ByteView(byte[] data) {
        this.data = data;
    }

    public byte[] bytes() {
        return this.data;
    }
}
