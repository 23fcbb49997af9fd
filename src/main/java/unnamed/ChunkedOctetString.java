/*
 * Encodes a byte string as a constructed BER OCTET STRING with indefinite length. It either writes
 * the supplied sub-encodings or slices its own bytes into 1000-byte primitive segments. encode and
 * encodedLength follow the same two branches and must stay in step.
 */
package unnamed;

import java.io.IOException;

/**
 * Класс для хранения BER кодированной строки октетов в составной форме.
 * Содержимое записывается либо готовыми частями {@link DerEncodable},
 * либо чанками фиксированного размера.
 */
public final class ChunkedOctetString extends DerEncodable {
    public final DerEncodable[] parts;
    public final int chunkSize;

    public ChunkedOctetString(final byte[] value, final DerEncodable[] parts) {
        super(value);

        this.parts = parts;
        this.chunkSize = 1000;
    }

    /**
     * Joins the raw encoding arrays of the parts. An empty input yields the shared EMPTY constant,
     * and a single part returns its own array, not a copy. Example: lengths 3 and 5 give an 8-byte
     * array with the second part at offset 3.
     */
    public static byte[] concat(final DerEncodable[] parts) {
        if (parts.length == 0) {
            return EMPTY;
        }

        if (parts.length == 1) {
            return parts[0].encoding;
        }

        int len = 0;
        for (int j = 0; j < parts.length; j++) {
            len += parts[j].encoding.length;
        }
        final byte[] val = new byte[len];
        int offset = 0;
        for (int j = 0; j < parts.length; j++) {
            final byte[] encoding = parts[j].encoding;
            System.arraycopy(encoding, 0, val, offset, encoding.length);
            offset += encoding.length;
        }
        return val;
    }

    @Override
    public void encode(final Encoder enc, final boolean withTag)
            throws IOException {
        // OCTET STRING в составной форме
        enc.writeTagIfPresent(36, withTag);
        // неопределённая длина
        enc.writeRawByte(128);
        if (parts == null) {
            // Slicing example: 2500 bytes give segments of 1000, 1000 and 500, each with tag 4 and
            // its own length.
            for (int i = 0; i < encoding.length; i += chunkSize) {
                final int currentChunkSize = Math.min(encoding.length - i, chunkSize);
                final byte[] subbinary = encoding;
                enc.writeTagIfPresent(4, true);
                enc.writeVarint32(currentChunkSize);
                enc.writeRawBytes(subbinary, i, currentChunkSize);
            }
        } else {
            enc.writeMessages(parts);
        }
        // маркер конца содержимого
        enc.writeRawByte(0);
        enc.writeRawByte(0);
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public int encodedLength(final boolean withTag) {
        int length = 0;
        // Fixed overhead: the tag byte, the 128 length marker and the two end-of-contents zeros
        // make 4, or 3 without the tag.
        length += withTag ? 4 : 3;
        if (parts != null) {
            for (final DerEncodable part : parts) {
                length += part.encodedLength(true);
            }
        } else {
            // Each full chunk costs computeLengthPrefixedSize(1000, true), and a remainder adds
            // one shorter segment; for example, 2500 bytes give two full chunks plus one of 500.
            final int chunks = encoding.length / chunkSize;
            length += Encoder.computeLengthPrefixedSize(chunkSize, true) * chunks;
            final int resize = encoding.length - (chunks * chunkSize);
            if (resize > 0) {
                length += Encoder.computeLengthPrefixedSize(resize, true);
            }
        }
        return length;
    }
}
