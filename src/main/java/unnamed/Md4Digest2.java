/*
 * Computes a 16-byte MD4 digest, the name and length passed to the base class, from bytes fed
 * through updateByte and updateRange. Input collects in a 64-byte buffer. Each time the buffer
 * fills, processBlock mixes its sixteen little-endian words into the four-word state and empties
 * it. toBytes appends padding and the bit length, writes the state out little-endian, then resets
 * through copy, so one instance can hash one message after another.
 */
package unnamed;

public final class Md4Digest2 extends HasherBase {
    /**
     * Counts bytes in completed 64-byte blocks only; toBytes adds the bytes still waiting in the
     * buffer.
     */
    public long byteCount;
    /**
     * Next free slot in buffer, from 0 to 63; reaching 64 runs processBlock, which sets it back to
     * 0.
     */
    public int bufferOffset;
    public final int[] state = new int[4];
    public final byte[] buffer = new byte[64];

    @Override
    public final HasherBase copy() {
        // Despite its name, copy resets this instance in place and returns it: zero count, fixed
        // starting state, empty buffer.
        this.byteCount = 0;
        int[] iArr = this.state;
        iArr[0] = 1732584193;
        iArr[1] = -271733879;
        iArr[2] = -1732584194;
        iArr[3] = 271733878;
        this.bufferOffset = 0;
        return this;
    }

    public Md4Digest2() {
        super("MD4", 16);
        // Loads the starting state so the digest is ready for input right after construction.
        copy();
    }

    public static int roundF(int i, int i2, int i3, int i4, int i5, int i6) {
        // Takes bits of the third value where the second is set and of the fourth where it is
        // clear, adds the first value and the word, then rotates left.
        return Integer.rotateLeft(i + ((i2 & i3) | (~i2 & i4)) + i5, i6);
    }

    public static int roundG(int i, int i2, int i3, int i4, int i5, int i6) {
        // Mixes by bitwise majority of the three values, adds a fixed constant and the word, then
        // rotates.
        return Integer.rotateLeft(i + (1518500249 + ((i2 & i3) | (i2 & i4) | (i3 & i4)) + i5), i6);
    }

    public static int roundH(int i, int i2, int i3, int i4, int i5, int i6) {
        // Mixes by XOR of the three values, adds the word and a different fixed constant, then
        // rotates.
        return Integer.rotateLeft(i + (i2 ^ (i3 ^ i4)) + i5 + 1859775393, i6);
    }

    @Override
    public final HasherBase updateByte(byte b2) {
        this.buffer[this.bufferOffset] = b2;
        int i = this.bufferOffset + 1;
        this.bufferOffset = i;
        if (i == 64) {
            processBlock();
        }
        return this;
    }

    @Override
    public final HasherBase updateRange(int i, byte[] bArr) {
        // Reads bArr from index 0 onward; i is the count still to copy. Example: offset 60 and
        // length 10 copy 4 bytes, process the block, then put 6 bytes in the new buffer, leaving
        // offset 6.
        int i2 = 0;
        while (i > 0) {
            int min = Math.min(64 - this.bufferOffset, i);
            System.arraycopy(bArr, i2, this.buffer, this.bufferOffset, min);
            int i3 = this.bufferOffset + min;
            this.bufferOffset = i3;
            i2 += min;
            i -= min;
            if (i3 == 64) {
                processBlock();
            }
        }
        return this;
    }

    public final void processBlock() {
        int[] iArr = this.state;
        int i4 = iArr[0];
        int i5 = iArr[1];
        int i6 = iArr[2];
        int i7 = iArr[3];
        int[] iArr2 = new int[16];
        for (int i8 = 0; i8 < 16; i8++) {
            // Splits the 64 buffered bytes into 16 little-endian words.
            iArr2[i8] = ByteUtils.readIntLE(i8 * 4, this.buffer);
        }
        // Round one: sixteen roundF steps over the words in order, with shifts 3, 7, 11 and 19
        // cycling, the four working values taking turns in each position.
        int a2 = roundF(i4, i5, i6, i7, iArr2[0], 3);
        int a3 = roundF(i7, a2, i5, i6, iArr2[1], 7);
        int a4 = roundF(i6, a3, a2, i5, iArr2[2], 11);
        int a5 = roundF(i5, a4, a3, a2, iArr2[3], 19);
        int a6 = roundF(a2, a5, a4, a3, iArr2[4], 3);
        int a7 = roundF(a3, a6, a5, a4, iArr2[5], 7);
        int a8 = roundF(a4, a7, a6, a5, iArr2[6], 11);
        int a9 = roundF(a5, a8, a7, a6, iArr2[7], 19);
        int a10 = roundF(a6, a9, a8, a7, iArr2[8], 3);
        int a11 = roundF(a7, a10, a9, a8, iArr2[9], 7);
        int a12 = roundF(a8, a11, a10, a9, iArr2[10], 11);
        int a13 = roundF(a9, a12, a11, a10, iArr2[11], 19);
        int a14 = roundF(a10, a13, a12, a11, iArr2[12], 3);
        int a15 = roundF(a11, a14, a13, a12, iArr2[13], 7);
        int a16 = roundF(a12, a15, a14, a13, iArr2[14], 11);
        int a17 = roundF(a13, a16, a15, a14, iArr2[15], 19);
        // Round two takes the words column-wise (0, 4, 8, 12, 1, 5, ...) with shifts 3, 5, 9 and
        // 13.
        int b2 = roundG(a14, a17, a16, a15, iArr2[0], 3);
        int b3 = roundG(a15, b2, a17, a16, iArr2[4], 5);
        int b4 = roundG(a16, b3, b2, a17, iArr2[8], 9);
        int b5 = roundG(a17, b4, b3, b2, iArr2[12], 13);
        int b6 = roundG(b2, b5, b4, b3, iArr2[1], 3);
        int b7 = roundG(b3, b6, b5, b4, iArr2[5], 5);
        int b8 = roundG(b4, b7, b6, b5, iArr2[9], 9);
        int b9 = roundG(b5, b8, b7, b6, iArr2[13], 13);
        int b10 = roundG(b6, b9, b8, b7, iArr2[2], 3);
        int b11 = roundG(b7, b10, b9, b8, iArr2[6], 5);
        int b12 = roundG(b8, b11, b10, b9, iArr2[10], 9);
        int b13 = roundG(b9, b12, b11, b10, iArr2[14], 13);
        int b14 = roundG(b10, b13, b12, b11, iArr2[3], 3);
        int b15 = roundG(b11, b14, b13, b12, iArr2[7], 5);
        int b16 = roundG(b12, b15, b14, b13, iArr2[11], 9);
        int b17 = roundG(b13, b16, b15, b14, iArr2[15], 13);
        // Round three takes the words in the order 0, 8, 4, 12, 2, 10, 6, 14, 1, 9, 5, 13, 3, 11,
        // 7, 15, with shifts 3, 9, 11 and 15.
        int c2 = roundH(b14, b17, b16, b15, iArr2[0], 3);
        int c3 = roundH(b15, c2, b17, b16, iArr2[8], 9);
        int c4 = roundH(b16, c3, c2, b17, iArr2[4], 11);
        int c5 = roundH(b17, c4, c3, c2, iArr2[12], 15);
        int c6 = roundH(c2, c5, c4, c3, iArr2[2], 3);
        int c7 = roundH(c3, c6, c5, c4, iArr2[10], 9);
        int c8 = roundH(c4, c7, c6, c5, iArr2[6], 11);
        int c9 = roundH(c5, c8, c7, c6, iArr2[14], 15);
        int c10 = roundH(c6, c9, c8, c7, iArr2[1], 3);
        int c11 = roundH(c7, c10, c9, c8, iArr2[9], 9);
        int c12 = roundH(c8, c11, c10, c9, iArr2[5], 11);
        int c13 = roundH(c9, c12, c11, c10, iArr2[13], 15);
        int c14 = roundH(c10, c13, c12, c11, iArr2[3], 3);
        int c15 = roundH(c11, c14, c13, c12, iArr2[11], 9);
        int c16 = roundH(c12, c15, c14, c13, iArr2[7], 11);
        int c17 = roundH(c13, c16, c15, c14, iArr2[15], 15);
        // The last value written to each position returns to its state word: c14 to the first,
        // c17, c16 and c15 to the rest; int addition wraps on overflow.
        iArr[0] = iArr[0] + c14;
        iArr[1] = iArr[1] + c17;
        iArr[2] = iArr[2] + c16;
        iArr[3] = iArr[3] + c15;
        this.byteCount += 64;
        this.bufferOffset = 0;
    }

    @Override
    public final byte[] toBytes() {
        // Padding fills up to the next 64-byte boundary and needs at least 9 bytes, one marker
        // byte plus 8 length bytes. Offset 10 gives 54 bytes; offset 60 gives only 4, so 68 are
        // used and two blocks follow.
        int i2 = 64 - this.bufferOffset;
        if (i2 < 9) {
            i2 = 128 - this.bufferOffset;
        }
        byte[] bArr = new byte[i2];
        // Byte.MIN_VALUE is 0x80, a lone high bit that starts the padding.
        bArr[0] = Byte.MIN_VALUE;
        for (int i3 = 1; i3 < i2 - 8; i3++) {
            bArr[i3] = 0;
        }
        // Turns the total byte count into bits: 3 bytes hashed give 24.
        this.byteCount = (this.byteCount + ((long) this.bufferOffset)) * 8;
        ByteUtils.encodeLongLE(this.byteCount, bArr, i2 - 8);
        // Feeding the padding through updateRange processes the final block or blocks and leaves
        // bufferOffset at 0.
        updateRange(i2, bArr);
        byte[] bArr2 = new byte[16];
        int[] iArr = this.state;
        ByteUtils.writeIntLE(bArr2, iArr[0], 0);
        ByteUtils.writeIntLE(bArr2, iArr[1], 4);
        ByteUtils.writeIntLE(bArr2, iArr[2], 8);
        ByteUtils.writeIntLE(bArr2, iArr[3], 12);
        // The state is reset after output, so a second toBytes without new input returns the
        // digest of empty input.
        copy();
        return bArr2;
    }
}
