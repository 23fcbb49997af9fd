/*
 * Holds a fixed parameter set and performs a block-mixing step on a buffer of 2·r·64 bytes. The
 * constructor fixes r=8, N=1024, p=1 and a key length of 256; mixBlocks reads only r, and toString
 * reports all four. mixBlocks runs Salsa20/8 over the input's 64-byte blocks in order, each result
 * feeding the next, then interleaves the results into a new array.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import org.bouncycastle.util.Pack;

import java.util.Arrays;

public final class SCrypt {

    public final int blockSize;
    public final int costFactor;
    public final int parallelism;
    public final int keyLength;

    public SCrypt() {
        // The check compares 1*8 = 8 with 2<<29 = 1073741824, so with these constants it always
        // passes.
        long hashTries = ((long) 1) * 8;
        Preconditions.checkArgument(hashTries < 2 << 29);

        this.blockSize = 8;
        this.costFactor = 1024;
        this.parallelism = 1;
        this.keyLength = 256;
    }

    public final byte[] mixBlocks(byte[] scryptData) {
        // Each Salsa block is 64 bytes, or sixteen 32-bit words. With r=8 there are 16 blocks, so
        // scryptData must hold at least 1024 bytes or the copies throw
        // ArrayIndexOutOfBoundsException.
        final int dataLength = 64;
        final int dataBlocks = (blockSize * 2);

        byte[] buf = new byte[dataLength];
        // The chain starts from the last input block, at offset 15*64 = 960 when r=8.
        System.arraycopy(scryptData, (dataBlocks - 1) * dataLength, buf, 0, dataLength);

        // The output buffer is sized to exactly 2r blocks, which is 1024 bytes for r=8.
        final int res = blockSize * dataLength * 2;
        Preconditions.checkArgument(res >= 0);
        byte[] tmpBytes = new byte[res];

        int pos = 0;
        for (int block = 0; block < dataBlocks; block++) {
            byte[] rt = new byte[dataLength];
            System.arraycopy(scryptData, block * dataLength, rt, 0, dataLength);
            {
                int length = buf.length;
                byte[] outputBuf = new byte[length];

                for (int i = 0; i < length; i++) {
                    // The running value is XORed with the current input block before mixing.
                    outputBuf[i] = (byte) (buf[i] ^ rt[i]);
                }

                int[] data = new int[outputBuf.length / 4];

                for (int i = 0; i < data.length; i++) {
                    // Words are read little-endian, four bytes each, giving 16 ints.
                    data[i] = Pack.littleEndianToInt(outputBuf, i * 4);
                }

                // The rounds work on a copy, so the pre-round words stay available for the
                // feed-forward addition below.
                int[] initData = Arrays.copyOf(data, data.length);

                // Salsa20/8 core: four double rounds
                for (int i = 8; i > 0; i -= 2) {
                    initData[4] ^= Integer.rotateLeft(initData[0] + initData[12], 7);
                    initData[8] ^= Integer.rotateLeft(initData[4] + initData[0], 9);
                    initData[12] ^= Integer.rotateLeft(initData[8] + initData[4], 13);
                    initData[0] ^= Integer.rotateLeft(initData[12] + initData[8], 18);

                    initData[9] ^= Integer.rotateLeft(initData[5] + initData[1], 7);
                    initData[13] ^= Integer.rotateLeft(initData[9] + initData[5], 9);
                    initData[1] ^= Integer.rotateLeft(initData[13] + initData[9], 13);
                    initData[5] ^= Integer.rotateLeft(initData[1] + initData[13], 18);

                    initData[14] ^= Integer.rotateLeft(initData[10] + initData[6], 7);
                    initData[2] ^= Integer.rotateLeft(initData[14] + initData[10], 9);
                    initData[6] ^= Integer.rotateLeft(initData[2] + initData[14], 13);
                    initData[10] ^= Integer.rotateLeft(initData[6] + initData[2], 18);

                    initData[3] ^= Integer.rotateLeft(initData[15] + initData[11], 7);
                    initData[7] ^= Integer.rotateLeft(initData[3] + initData[15], 9);
                    initData[11] ^= Integer.rotateLeft(initData[7] + initData[3], 13);
                    initData[15] ^= Integer.rotateLeft(initData[11] + initData[7], 18);

                    initData[1] ^= Integer.rotateLeft(initData[0] + initData[3], 7);
                    initData[2] ^= Integer.rotateLeft(initData[1] + initData[0], 9);
                    initData[3] ^= Integer.rotateLeft(initData[2] + initData[1], 13);
                    initData[0] ^= Integer.rotateLeft(initData[3] + initData[2], 18);

                    initData[6] ^= Integer.rotateLeft(initData[5] + initData[4], 7);
                    initData[7] ^= Integer.rotateLeft(initData[6] + initData[5], 9);
                    initData[4] ^= Integer.rotateLeft(initData[7] + initData[6], 13);
                    initData[5] ^= Integer.rotateLeft(initData[4] + initData[7], 18);

                    initData[11] ^= Integer.rotateLeft(initData[10] + initData[9], 7);
                    initData[8] ^= Integer.rotateLeft(initData[11] + initData[10], 9);
                    initData[9] ^= Integer.rotateLeft(initData[8] + initData[11], 13);
                    initData[10] ^= Integer.rotateLeft(initData[9] + initData[8], 18);

                    initData[12] ^= Integer.rotateLeft(initData[15] + initData[14], 7);
                    initData[13] ^= Integer.rotateLeft(initData[12] + initData[15], 9);
                    initData[14] ^= Integer.rotateLeft(initData[13] + initData[12], 13);
                    initData[15] ^= Integer.rotateLeft(initData[14] + initData[13], 18);
                }

                byte[] Z = new byte[dataLength];

                for (int i = 0; i < 16; i++) {
                    // Feed-forward: each mixed word is added to its input word, wrapping modulo
                    // 2^32 as Java int arithmetic does, and the sum is stored little-endian.
                    int result = initData[i] + data[i];
                    Pack.intToLittleEndian(result, Z, i * 4);
                }
                // This result is the value XORed into the next block, which chains all blocks in
                // order.
                buf = Z;

                if (pos + dataLength > tmpBytes.length) {
                    // If another 64 bytes would not fit, the buffer grows to the larger of 1.5
                    // times its length plus one and the exact size needed.
                    int newLength = Math.max(tmpBytes.length * 3 / 2 + 1, pos + dataLength);
                    byte[] tmp = new byte[newLength];
                    System.arraycopy(tmpBytes, 0, tmp, 0, pos);
                    tmpBytes = tmp;
                }

                System.arraycopy(Z, 0, tmpBytes, pos, dataLength);
                pos += dataLength;
            }
        }

        byte[] res_ = new byte[pos];
        System.arraycopy(tmpBytes, 0, res_, 0, pos);

        // The result has the input's length; if the input is longer than 2r blocks, the bytes past
        // 2r*64 stay zero.
        byte[] scrypt_filter = new byte[scryptData.length];

        // The results of even blocks 0, 2, ..., 14 fill the first half in order, as output blocks
        // 0 to 7.
        for (int i = 0; i < blockSize; i++) {
            System.arraycopy(res_, i * 2 * dataLength, scrypt_filter, i * dataLength, dataLength);
        }

        for (int i = 0; i < blockSize; i++) {
            // Odd results fill the second half. For r=8 and i=1, block 3's result lands at block
            // 9, offset 576.
            System.arraycopy(res_, (i * 2 + 1) * dataLength, scrypt_filter, (i + blockSize) * dataLength, dataLength);
        }

        return scrypt_filter;
    }

    @Override
    public final String toString() {
        // Produces text such as SCrypt{r=8, n=1024, p=1, dkLen=256} with Guava's helper.
        MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper("SCrypt");
        toStringHelper.add("r", blockSize);
        toStringHelper.add("n", costFactor);
        toStringHelper.add("p", parallelism);
        toStringHelper.add("dkLen", keyLength);
        return toStringHelper.toString();
    }

}
