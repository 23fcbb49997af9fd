/*
 * Gives the parent a copy of the first 25 key bytes, while bytes returns the full original array.
 */
package unnamed;

import java.util.Arrays;

public final class KeyBytes extends ByteView {
    public final byte[] keyData;

    public KeyBytes(byte[] keyData) {
        // copyOfRange pads with zero bytes when keyData is shorter, e.g. 20 input bytes give 5
        // zero bytes at the end.
        super(Arrays.copyOfRange(keyData, 0, 25));
        this.keyData = keyData;
    }

    @Override
    public final byte[] bytes() {
        return this.keyData;
    }
}
