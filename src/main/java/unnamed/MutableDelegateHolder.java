/*
 * Holds a single mutable public field; readers see whatever was assigned last, which is null until
 * something is set.
 */
package unnamed;

/**
 * Holds a delegate that can be set or swapped after construction.
 */
public final class MutableDelegateHolder {

    public Delegate delegate;
}
