/*
 * ItemTouchHelper consults getMovementFlags, which allows only a swipe toward the start and only
 * on HolderBinder rows; onSwiped then builds a popup of action views from the holder's
 * buildActions, resets the row through its adapter and shows the popup over the row.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe of a list row that offers actions (a {@link HolderBinder}): the row slides back and its
 * actions, each shown in its own layout, open at the row's end; a tapped action runs.
 */
public class TouchListener extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags are 0, so no row can be dragged; a holder that is not a HolderBinder also
        // gets swipe flags 0 and cannot be swiped.
        return makeMovementFlags(0, viewHolder instanceof HolderBinder ? ItemTouchHelper.START : 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        View row = viewHolder.itemView;
        LinearLayout actions = new LinearLayout(row.getContext());
        // The popup is as tall as the row, as wide as its actions, and focusable.
        PopupWindow popup = new PopupWindow(actions, ViewGroup.LayoutParams.WRAP_CONTENT, row.getHeight(), true);
        for (Object item : ((HolderBinder) viewHolder).buildActions()) {
            // Every item must be a ListItem, or this cast throws ClassCastException.
            ListItem action = (ListItem) item;
            // With attachToRoot false the view takes its layout params from the actions layout,
            // and the addView below attaches it.
            View view = LayoutInflater.from(row.getContext()).inflate(action.layoutId, actions, false);
            view.setOnClickListener(clicked -> {
                popup.dismiss();
                action.execute();
            });
            actions.addView(view);
        }
        // Binding the row again brings it back in place.
        viewHolder.getBindingAdapter().notifyItemChanged(viewHolder.getBindingAdapterPosition());
        // A y offset of minus one row height lifts the popup from below the row onto it: for a 120
        // px row the popup is 120 px tall, its top at the row's top, aligned to the row's end.
        popup.showAsDropDown(row, 0, -row.getHeight(), Gravity.END);
    }
}
