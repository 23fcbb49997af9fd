/*
 * Adds a task's contribution to a list: a DirectTask adds its item directly, and other non-group
 * tasks are wrapped in a TaskAdapter.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHelper {
    public static void addConverted(Task task, ArrayList arrayList) {
        if (task instanceof TaskGroup) {
            throw null;
        } else if (task instanceof DirectTask) {
            arrayList.add(((DirectTask) task).item);
        } else {
            arrayList.add(new TaskAdapter(task));
        }
    }
}
