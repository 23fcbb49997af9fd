package unnamed;

/**
 * Condition that can be checked.
 */
public interface Condition {

    /**
     * Check whether the condition is satisfied.
     *
     * @return true if the condition is satisfied.
     */
    boolean check();
}
