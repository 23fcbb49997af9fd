/*
 * Collects extras in two insertion-ordered maps split by value type; the put overloads are chosen
 * at compile time, so a String value always lands in the string map.
 */
package unnamed;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * Extras a test wallet activity is started with and hands back on success: string entries and
 * serializable entries, by key.
 */
public final class StartParams {

    public final LinkedHashMap<String, String> entriesByKey = new LinkedHashMap<>();
    public final LinkedHashMap<String, Serializable> entriesByName = new LinkedHashMap<>();

    public void put(String key, String value) {
        // A repeated key replaces the earlier value but keeps its original position in iteration
        // order.
        entriesByKey.put(key, value);
    }

    public void put(String key, Serializable value) {
        entriesByName.put(key, value);
    }
}
