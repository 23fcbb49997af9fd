package unnamed;

/**
 * A value that a bounded holder may hold.
 */
public interface HolderValue {
}
