/*
 * ItemTouchCallback calls this from onMove while a drag listener is set.
 */
package unnamed;

/**
 * Told when a dragged item moves from one adapter position to another.
 */
public interface ItemDragListener {
    void onItemMoved(int fromPosition, int toPosition);
}
