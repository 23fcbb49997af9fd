/*
 * A RecyclerView that, at construction, attaches an ItemTouchHelper driven by its own
 * ItemTouchCallback and falls back to a vertical LinearLayoutManager. Drag and swipe listeners are
 * stored on that callback, so they can be set or replaced at any time after construction.
 */
package com.welrotec.android.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ItemDragListener;
import unnamed.ItemSwipeListener;
import unnamed.ItemTouchCallback;

public class CustomRecyclerView extends RecyclerView {

    public final ItemTouchCallback touchCallback;

    public CustomRecyclerView(Context context) {
        this(context, null);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.touchCallback = new ItemTouchCallback();

        ItemTouchHelper touchHelper = new ItemTouchHelper(touchCallback);
        touchHelper.attachToRecyclerView(this);

        // A layout manager already created by the RecyclerView constructor from XML attributes is
        // kept; only when there is none is the vertical, non-reversed one installed.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }
    }

    public void setOnItemDragListener(ItemDragListener listener) {
        touchCallback.dragListener = listener;
    }

    public void setOnItemSwipeListener(ItemSwipeListener listener) {
        touchCallback.swipeListener = listener;
    }
}
