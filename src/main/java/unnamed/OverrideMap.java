/*
 * The map is kept as passed, not copied, so later changes to it show here.
 */
package unnamed;

import java.util.Map;

/**
 * Entries that replace the default ones at their indexes.
 */
public final class OverrideMap {
    public final Map<Integer, Entry> entries;

    public OverrideMap(Map<Integer, Entry> entries) {
        this.entries = entries;
    }
}
