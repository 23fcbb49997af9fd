/*
 * A Keccak sponge hash with a 28, 32, 48 or 64-byte output. Input bytes collect in a buffer one
 * rate long, and each time it fills, permute XORs it into the 25-lane state and runs 24 rounds.
 * toBytes pads the partial block, permutes once more, reads the leading lanes little-endian and
 * then clears the state through copy, so the instance can hash again. bufferPos is shared by the
 * update methods, permute (which rewinds it) and toBytes.
 */
package unnamed;

import java.util.Arrays;

public final class KeccakDigest extends HasherBase {
    /**
     * One entry per round, XORed into lane 0 at the end of that round.
     */
    public static final long[] ROUND_CONSTANTS;
    /**
     * Left-rotation amounts indexed by the source lane's index 5y+x.
     */
    public static final int[] ROTATION_OFFSETS;
    /**
     * 25 lanes of 64 bits; lane (x, y) sits at index 5y+x.
     */
    public final long[] state;
    public final byte[] buffer;
    public final int rateBytes;
    /**
     * Holds the rotated and moved lanes between the rotation step and the nonlinear step.
     */
    public final long[] tempLanes;
    /**
     * XOR of the five lanes in each column x.
     */
    public final long[] columnParity;
    /**
     * Per-column value XORed into every lane of that column.
     */
    public final long[] columnMix;
    public int bufferPos;

    static {
        long[] constants = new long[24];
        constants[0] = 1L;
        constants[1] = 32898L;
        constants[2] = -9223372036854742902L;
        constants[3] = -9223372034707259392L;
        constants[4] = 32907L;
        constants[5] = 2147483649L;
        constants[6] = -9223372034707259263L;
        constants[7] = -9223372036854743031L;
        constants[8] = 138L;
        constants[9] = 136L;
        constants[10] = 2147516425L;
        constants[11] = 2147483658L;
        constants[12] = 2147516555L;
        constants[13] = -9223372036854775669L;
        constants[14] = -9223372036854742903L;
        constants[15] = -9223372036854743037L;
        constants[16] = -9223372036854743038L;
        constants[17] = -9223372036854775680L;
        constants[18] = 32778L;
        constants[19] = -9223372034707292150L;
        constants[20] = -9223372034707259263L;
        constants[21] = -9223372036854742912L;
        constants[22] = 2147483649L;
        constants[23] = -9223372034707259384L;
        ROUND_CONSTANTS = constants;

        int[] offsets = new int[25];
        offsets[0] = 0;
        offsets[1] = 1;
        offsets[2] = 62;
        offsets[3] = 28;
        offsets[4] = 27;
        offsets[5] = 36;
        offsets[6] = 44;
        offsets[7] = 6;
        offsets[8] = 55;
        offsets[9] = 20;
        offsets[10] = 3;
        offsets[11] = 10;
        offsets[12] = 43;
        offsets[13] = 25;
        offsets[14] = 39;
        offsets[15] = 41;
        offsets[16] = 45;
        offsets[17] = 15;
        offsets[18] = 21;
        offsets[19] = 8;
        offsets[20] = 18;
        offsets[21] = 2;
        offsets[22] = 61;
        offsets[23] = 56;
        offsets[24] = 14;
        ROTATION_OFFSETS = offsets;
    }

    public KeccakDigest(int hashSize) {
        super("Keccak-" + (hashSize * 8), hashSize);
        // Any other size throws IllegalArgumentException.
        com.google.common.base.Preconditions.checkArgument(hashSize == 28 || hashSize == 32 || hashSize == 48 || hashSize == 64);
        this.state = new long[25];
        this.tempLanes = new long[25];
        this.columnParity = new long[5];
        this.columnMix = new long[5];
        // The rate is 200 bytes minus twice the output. 32 gives 136, 64 gives 72, 28 gives 144
        // and 48 gives 104, all multiples of 8.
        this.rateBytes = 200 - (hashSize << 1);
        this.buffer = new byte[this.rateBytes];
        this.bufferPos = 0;
    }

    public static int mod5(int value) {
        // Java's % keeps the sign of the dividend, so negatives are shifted up first: mod5(-1) is
        // mod5(4), which is 4.
        return value < 0 ? mod5(value + 5) : value % 5;
    }

    public static int laneIndex(int x, int y) {
        // Wraps both coordinates: laneIndex(-1, 6) is 5*1+4=9.
        return (mod5(y) * 5) + mod5(x);
    }

    @Override
    public final byte[] toBytes() {
        // The update methods permute as soon as the buffer fills, so bufferPos is always below the
        // buffer length here and one free byte is left.
        int nextPos = this.bufferPos + 1;
        if (nextPos == this.buffer.length) {
            // With one free byte left, the start marker 0x01 and end marker 0x80 share it as 0x81,
            // stored as -127.
            this.buffer[this.bufferPos] = (byte) -127;
        } else {
            this.buffer[this.bufferPos] = (byte) 1;
            int i = nextPos;
            while (i < this.buffer.length - 1) {
                this.buffer[i] = 0;
                i++;
            }
            this.buffer[this.buffer.length - 1] = (byte) -128;
        }
        permute();
        // Lanes are written in whole 8-byte steps, so the array is oversized and then trimmed.
        byte[] output = new byte[this.outputLength * 8];
        // For a 28-byte output, offsets 0, 8, 16 and 24 copy lanes 0 to 3 (32 bytes), and the copy
        // below keeps 28.
        for (int offset = 0; offset < this.outputLength; offset += 8) {
            ByteUtils.encodeLongLE(this.state[offset >>> 3], output, offset);
        }
        // Clears the state and buffer position before returning, so the next input starts a new
        // hash.
        copy();
        return Arrays.copyOf(output, this.outputLength);
    }

    @Override
    public final HasherBase copy() {
        // Resets this same instance and returns it; no new object is made.
        for (int i = 0; i < 25; i++) {
            this.state[i] = 0;
        }
        this.bufferPos = 0;
        return this;
    }

    @Override
    public final HasherBase updateByte(byte data) {
        int i = this.bufferPos;
        this.buffer[i] = data;
        this.bufferPos = i + 1;
        // A full block is absorbed at once; permute sets bufferPos back to 0.
        if (this.bufferPos == this.rateBytes) {
            permute();
        }
        return this;
    }

    @Override
    public final HasherBase updateRange(int i, byte[] bArr) {
        int remaining = i;
        int offset = 0;
        while (remaining > 0) {
            // Each chunk fills at most the free space of the current block, so a long input is
            // absorbed block by block.
            int copyLen = Math.min(this.rateBytes - this.bufferPos, remaining);
            System.arraycopy(bArr, offset, this.buffer, this.bufferPos, copyLen);
            this.bufferPos += copyLen;
            offset += copyLen;
            remaining -= copyLen;
            if (this.bufferPos == this.rateBytes) {
                permute();
            }
        }
        return this;
    }

    public final void permute() {
        // absorb the buffered block into the state, eight little-endian bytes per lane
        int offset = 0;
        // The rate is a multiple of 8, so reading 8 bytes per lane never runs past the buffer.
        while (offset < this.buffer.length) {
            this.state[offset >>> 3] ^= this.buffer[offset] & 0xff
                    | (long) (this.buffer[offset + 1] & 0xff) << 8
                    | (long) (this.buffer[offset + 2] & 0xff) << 16
                    | (long) (this.buffer[offset + 3] & 0xff) << 24
                    | (long) (this.buffer[offset + 4] & 0xff) << 32
                    | (long) (this.buffer[offset + 5] & 0xff) << 40
                    | (long) (this.buffer[offset + 6] & 0xff) << 48
                    | (long) (this.buffer[offset + 7] & 0xff) << 56;
            offset += 8;
        }
        for (int round = 0; round < 24; round++) {
            for (int x = 0; x < 5; x++) {
                // Theta step: first the parity of each column is gathered.
                this.columnParity[x] = (((this.state[laneIndex(x, 0)] ^ this.state[laneIndex(x, 1)]) ^ this.state[laneIndex(x, 2)]) ^ this.state[laneIndex(x, 3)]) ^ this.state[laneIndex(x, 4)];
            }
            for (int x2 = 0; x2 < 5; x2++) {
                // The left neighbour's parity is combined with the right neighbour's parity
                // rotated by 1 and XORed into the whole column.
                this.columnMix[x2] = this.columnParity[mod5(x2 - 1)] ^ Long.rotateLeft(this.columnParity[mod5(x2 + 1)], 1);
                for (int y = 0; y < 5; y++) {
                    long[] jArr2 = this.state;
                    int laneIndex = laneIndex(x2, y);
                    jArr2[laneIndex] = jArr2[laneIndex] ^ this.columnMix[x2];
                }
            }
            for (int x3 = 0; x3 < 5; x3++) {
                for (int y2 = 0; y2 < 5; y2++) {
                    int sourceLane = laneIndex(x3, y2);
                    // Rho and pi steps: each lane is rotated by its own offset and moved from (x,
                    // y) to (y, 2x+3y) in tempLanes.
                    this.tempLanes[laneIndex(y2, (y2 * 3) + (x3 * 2))] = Long.rotateLeft(this.state[sourceLane], ROTATION_OFFSETS[sourceLane]);
                }
            }
            for (int y3 = 0; y3 < 5; y3++) {
                for (int x4 = 0; x4 < 5; x4++) {
                    // Chi step: each lane is XORed with the inverse of the next lane along the
                    // first coordinate ANDed with the lane after it.
                    this.state[laneIndex(y3, x4)] = this.tempLanes[laneIndex(y3, x4)] ^ (((this.tempLanes[laneIndex(y3 + 1, x4)] ^ -1) & this.tempLanes[laneIndex(y3 + 2, x4)]));
                }
            }
            long[] jArr3 = this.state;
            // Iota step: the round's constant changes only lane 0.
            jArr3[0] = jArr3[0] ^ ROUND_CONSTANTS[round];
        }
        // Marks the buffer empty, because its block is now absorbed.
        this.bufferPos = 0;
    }
}
