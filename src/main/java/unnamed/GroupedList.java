/*
 * Flattens ordered groups into one position sequence for a sectioned list: each key takes one
 * header position, followed by one position for each of its values.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GroupedList<Key, Value> implements SectionedData<Key, Value> {
    public final Map<Key, List<Value>> groups;

    public GroupedList(LinkedHashMap groups) {
        this.groups = groups;
    }

    /**
     * Walks the groups while keeping start, the header position of the current group. For example,
     * with groups A:[a1,a2] and B:[b1], 0 is header A, 1 is a1, 2 is a2, 3 is header B, 4 is b1,
     * and 5 throws IllegalArgumentException.
     */
    public final Position getItemAt(int position) {
        Map<Key, List<Value>> groups = this.groups;
        int start = 0;
        for (Key key : groups.keySet()) {
            if (position == start) {
                return new Position(key);
            } else {
                int itemIndex = position - start - 1;
                if (itemIndex < groups.get(key).size()) {
                    return new Position(key, groups.get(key).get(itemIndex));
                } else {
                    start = start + 1 + groups.get(key).size();
                }
            }
        }
        throw new IllegalArgumentException("No item for position: " + position);
    }

    public static final class Position<Key, Value> {
        public final Key key;
        /**
         * Null for a header position.
         */
        public Value value;

        public Position(Object key) {
            this.key = (Key) key;
        }

        public Position(Object key, Object value) {
            this.key = (Key) key;
            this.value = (Value) value;
        }
    }
}
