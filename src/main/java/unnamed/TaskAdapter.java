/*
 * Wraps a task so that it can stand as an item in a list.
 */
package unnamed;

/**
 * List item wrapping a task that is not an item itself.
 */
public final class TaskAdapter {
    public final Task task;

    public TaskAdapter(Task task) {
        this.task = task;
    }
}
