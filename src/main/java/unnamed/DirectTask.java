/*
 * Wraps one object as a Task and keeps it unchanged in item.
 */
package unnamed;

/**
 * Task that is its own list item.
 */
public final class DirectTask implements Task {
    public final Object item;

    public DirectTask(Object item) {
        this.item = item;
    }
}
