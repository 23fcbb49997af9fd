/*
 * Subclass of CustomRecyclerView that overrides only how a swipe listener is set; all three
 * constructors hand straight to the parent.
 */
package ru.belnovia.dbo.client.android.ui.support;

import android.content.Context;
import android.util.AttributeSet;

import com.welrotec.android.recycler.CustomRecyclerView;

import unnamed.ItemSwipeListener;

/**
 * A list whose rows can't be swiped away: a swipe listener is never kept, so the touch helper
 * offers no swipe directions.
 */
public class DisableSwipeCustomRecyclerView extends CustomRecyclerView {

    public DisableSwipeCustomRecyclerView(Context context) {
        super(context);
    }

    public DisableSwipeCustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DisableSwipeCustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnItemSwipeListener(ItemSwipeListener listener) {
        // The argument is ignored and any listener set earlier is cleared too, so every call
        // leaves swiping off.
        touchCallback.swipeListener = null;
    }
}
