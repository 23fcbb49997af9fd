package unnamed;

/**
 * Told by a filter picker that its filter changed; set with setOnFilterChangedListener.
 */
public interface FilterChangeListener {
}
