/*
 * Lets an ItemTouchHelper derive the allowed gestures from which listeners are set, and forwards
 * moves and swipes to them. The listener fields are public and read on each call, so setting or
 * clearing one takes effect at the next gesture check.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag (up and down) is on while a drag listener is set, swipe (either side) while a swipe
 * listener is set.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    public ItemDragListener dragListener;
    public ItemSwipeListener swipeListener;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = dragListener != null ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        int swipeFlags = swipeListener != null ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Refusing the move keeps the item in place when no drag listener is set; returning true
        // tells the helper the move was applied.
        if (dragListener == null) {
            return false;
        }
        dragListener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (swipeListener != null) {
            swipeListener.onItemSwiped(viewHolder.getAdapterPosition());
        }
    }
}
