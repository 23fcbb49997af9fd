/*
 * Defines a single-byte character set whose translation comes from a CharTable. The decoder maps
 * each byte through decodeMap and the encoder maps each char through encodeMap, and any value
 * absent from a map passes through unchanged. Both coders read the maps from the owning charset
 * for every unit, so every coder the charset creates shares the same tables.
 */
package unnamed;

import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.util.HashMap;

public final class CustomCharset extends Charset {

    public final CharTable mappings;

    public CustomCharset(String canonicalName, String[] aliases, CharTable mappings) {
        super(canonicalName, aliases);
        this.mappings = mappings;
    }

    @Override
    public boolean contains(Charset cs) {
        // Returns false for every argument, including this charset itself.
        return false;
    }

    @Override
    public CharsetDecoder newDecoder() {
        return new MappedDecoder(this);
    }

    @Override
    public CharsetEncoder newEncoder() {
        return new MappedEncoder(this);
    }

    public static final class MappedDecoder extends CharsetDecoder {

        public final CustomCharset charset;

        public MappedDecoder(CustomCharset charset) {
            // Declares an average of 1 and a maximum of 2 chars per byte, though the loop writes
            // exactly one char per byte.
            super(charset, 1f, 2f);
            this.charset = charset;
        }

        @Override
        public CoderResult decodeLoop(ByteBuffer codeUnits, CharBuffer output) {
            try {
                while (codeUnits.hasRemaining()) {
                    // Masking gives 0..255, so a byte of 0xC1 is looked up as 193 rather than -63.
                    int code = codeUnits.get() & 0xFF;
                    HashMap decodeMap = (HashMap) charset.mappings.decodeMap;
                    // code is autoboxed to Integer, so the map needs Integer keys to match. An
                    // unmapped byte becomes the char with the same numeric value.
                    int mapped = (decodeMap.containsKey(code)) ? (Integer) decodeMap.get(code) : code;
                    output.put((char) mapped);
                }
            } catch (BufferOverflowException e) {
                // get() had already consumed the byte when put() overflowed, so the position steps
                // back one and the byte is decoded again on the next call.
                codeUnits.position(codeUnits.position() - 1);
                return CoderResult.OVERFLOW;
            }
            return CoderResult.UNDERFLOW;
        }
    }

    public static final class MappedEncoder extends CharsetEncoder {

        public final CustomCharset charset;

        public MappedEncoder(CustomCharset charset) {
            super(charset, 1f, 1f);
            this.charset = charset;
        }

        @Override
        public CoderResult encodeLoop(CharBuffer chars, ByteBuffer output) {
            try {
                while (chars.hasRemaining()) {
                    int code = chars.get();
                    HashMap encodeMap = (HashMap) charset.mappings.encodeMap;
                    // A char gives a code of 0..65535. The mapped value is written as one byte,
                    // keeping its low 8 bits.
                    int mappedCode = (encodeMap.containsKey(code)) ? (Integer) encodeMap.get(code) : code;
                    output.put((byte) mappedCode);
                }
            } catch (BufferOverflowException e) {
                // As in the decoder, the char consumed before the overflow is pushed back so that
                // it is retried.
                chars.position(chars.position() - 1);
                return CoderResult.OVERFLOW;
            }
            return CoderResult.UNDERFLOW;
        }
    }

}
