package unnamed;

/**
 * Group of tasks; ListHelper cannot convert it into a single item.
 */
public final class TaskGroup implements Task {
}
