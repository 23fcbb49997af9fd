package unnamed;

/**
 * Common base of the value holders (StateHolder, ValueHolder3); it declares no members.
 */
public interface BaseHolder {
}
