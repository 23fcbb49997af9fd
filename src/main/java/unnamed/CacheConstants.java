/*
 * Holds one int constant, DEFAULT_VALUE, set to zero when the class loads.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ConcurrentHashMap<>();
    }
}
