/*
 * A ViewPager whose height wraps its tallest page and whose swiping can be switched off.
 * pagingEnabled decides whether touches reach the pager at all, and isEnabled reports it.
 * setPagingEnabled also clears touchAllowed, so after any change the gesture in progress is
 * swallowed until a down, up or cancel event arrives and restores touchAllowed. Both touch methods
 * share the same guard and state.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DisableSupportViewPager extends ViewPager {

    /**
     * Cleared by setPagingEnabled and set again only by a down, up or cancel event while paging is
     * enabled. As a result, a gesture that began before the change is not handed to the pager
     * mid-stream.
     */
    public boolean touchAllowed = true;

    public boolean pagingEnabled = true;

    public DisableSupportViewPager(Context context) {
        super(context);
    }

    public DisableSupportViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // The height is computed from the children only when the parent leaves it open
        // (UNSPECIFIED or AT_MOST); an EXACTLY spec passes straight through.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            // The pager's own measuring runs once before the children are read.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each page is measured with the parent's width spec and an unbounded height so it
                // reports its natural height, and the maximum wins. For example, pages of 120 and
                // 300 px give an exact height of 300.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > height) height = h;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // An empty pager at the first item handles nothing and returns false, leaving the event to
        // its parent.
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }
        if (pagingEnabled && touchAllowed) {
            return super.onTouchEvent(event);
        } else {
            if (pagingEnabled && !touchAllowed) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN
                        || action == MotionEvent.ACTION_UP
                        || action == MotionEvent.ACTION_CANCEL) {
                    touchAllowed = true;
                }
            }
            return false;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }
        if (pagingEnabled && touchAllowed) {
            return super.onInterceptTouchEvent(event);
        } else {
            if (pagingEnabled && !touchAllowed) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN
                        || action == MotionEvent.ACTION_UP
                        || action == MotionEvent.ACTION_CANCEL) {
                    touchAllowed = true;
                }
                // Intercepting takes the rest of the gesture away from the pages, while
                // onTouchEvent ignores it, so the gesture is dropped.
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean isEnabled() {
        // Returns pagingEnabled instead of the View enabled flag, so setEnabled has no effect on
        // what this reports.
        return pagingEnabled;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
        touchAllowed = false;
    }
}
