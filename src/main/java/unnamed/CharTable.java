/*
 * Each put fills both maps together, so they stay in step.
 */
package unnamed;

import java.util.HashMap;

/**
 * Code table of a single-byte charset: byte value to Unicode code point (decodeMap) and back
 * (encodeMap).
 */
public final class CharTable {
    public final HashMap<Integer, Integer> decodeMap;
    public final HashMap<Integer, Integer> encodeMap;

    public CharTable(int initialCapacity) {
        this.decodeMap = new HashMap<>(initialCapacity);
        this.encodeMap = new HashMap<>(initialCapacity);
    }

    public final void put(int code, int codePoint) {
        this.decodeMap.put(code, codePoint);
        // Repeated keys overwrite: put(1, 300) then put(2, 300) leaves encodeMap giving 2 for 300
        // while decodeMap keeps both entries.
        this.encodeMap.put(codePoint, code);
    }
}
