/*
 * The new state is produced by computeState and handed to updateState, and it is typed only as
 * Object.
 */
package unnamed;

/**
 * A view whose state is computed again when the focus of its editor changes.
 */
public interface FocusStateView {
    Object computeState();

    void updateState(Object state);
}
