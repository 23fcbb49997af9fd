/*
 * Builds a random 22-character text id from a random UUID. The 16 UUID bytes go into a 17-byte
 * buffer, and the original first byte is copied into the extra slot. The top four bits of the
 * first byte are then forced to 0111, and the buffer is Base64-encoded and cut to 22 characters.
 */
package unnamed;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class IdGenerator {

    public static final byte VERSION_FLAG = Byte.parseByte("01110000", 2);
    public static final byte VERSION_MASK = Byte.parseByte("00001111", 2);

    public static String generateId() {
        final UUID uuid = UUID.randomUUID();
        // 17 - последний байт обрезается при конвертации android.util.Base64
        final ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[17]);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());
        byte[] bytes = byteBuffer.array();
        // Заполнение бита версии и варианта
        bytes[16] = bytes[0];
        bytes[0] = (byte) ((bytes[0] & VERSION_MASK) | VERSION_FLAG);
        // Flag 11 is URL_SAFE | NO_WRAP | NO_PADDING; 17 bytes encode to 23 characters, of which
        // 22 are kept.
        final byte[] encoded = Base64.encode(bytes, 11);
        return new String(encoded, Charset.defaultCharset()).substring(0, 22);
    }
}
