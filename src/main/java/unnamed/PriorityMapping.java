/*
 * A two-way lookup between Priority constants and ints, built once in a static block. A HashMap
 * gives the number for a priority, and a SparseArray gives the priority for a number.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

public final class PriorityMapping {

    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();

    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // The reverse table is filled from the forward one, so both start out holding the same
        // three pairs.
        for (Priority key : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(key).intValue(), key);
        }
    }

    public static int toValue(Priority priority) {
        Integer value = valueByPriority.get(priority);
        if (value != null) {
            return value.intValue();
        }
        // Any Priority without an entry in the table throws rather than falling back to a default.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority fromValue(int valueInt) {
        Priority priority = priorityByValue.get(valueInt);
        if (priority != null) {
            return priority;
        }
        // For example, 2 gives HIGHEST, while 3 throws IllegalArgumentException.
        throw new IllegalArgumentException(KeyBuilder.format(valueInt, "Unknown Priority for value "));
    }
}
