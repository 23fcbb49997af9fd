package unnamed;

/**
 * Supplies a description string.
 */
public interface Describable {
    /**
     * Returns the description text.
     */
    String getDescription();
}
