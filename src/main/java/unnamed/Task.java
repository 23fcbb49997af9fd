package unnamed;

/**
 * Task that ListHelper converts into a list item.
 */
public interface Task {
}
