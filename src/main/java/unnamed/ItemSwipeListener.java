/*
 * ItemTouchCallback calls this from onSwiped with the holder's adapter position.
 */
package unnamed;

/**
 * Told when the item at an adapter position is swiped away.
 */
public interface ItemSwipeListener {
    void onItemSwiped(int position);
}
