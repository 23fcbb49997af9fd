/*
 * Lays out children like LinearLayout but paints its own divider drawable between visible
 * children. The constructor reads the divider, the showDividers flags and dividerPadding from the
 * tab page indicator style, and setDividerDrawable caches the drawable's intrinsic size. During
 * measurement, measureChildWithMargins writes that size into a child's leading margin whenever
 * hasDividerBeforeChild says a divider belongs there. onDraw later paints the divider into that
 * reserved gap, so measuring and drawing must both rely on the same hasDividerBeforeChild
 * decision.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

public class IcsLinearLayout extends LinearLayout {
    /**
     * Attribute ids read by the constructor. TypedArray indexes 0, 1 and 2 map to divider,
     * showDividers and dividerPadding, so reordering this array breaks those reads.
     */
    public static final int[] DIVIDER_ATTRS = new int[]{
            android.R.attr.divider,
            android.R.attr.showDividers,
            android.R.attr.dividerPadding
    };

    /**
     * Inset in pixels taken off both ends of every divider along its length; 0 when the style
     * omits it.
     */
    public final int dividerPadding;

    /**
     * Bit flags compared with LinearLayout's SHOW_DIVIDER_* constants; the middle flag is the only
     * one tested here.
     */
    public final int showDividers;

    /**
     * Intrinsic width of the divider, reserved as a left margin and drawn as the divider width in
     * horizontal layouts; 0 with no divider.
     */
    public int dividerWidth;

    /**
     * Intrinsic height of the divider, reserved as a top margin and drawn as the divider height in
     * vertical layouts; 0 with no divider.
     */
    public int dividerHeight;

    public Drawable divider;

    public IcsLinearLayout(final Context context) {
        super(context);
        // A null AttributeSet means values come only from the theme's style attribute; missing
        // entries fall back to the defaults passed to each getter.
        final TypedArray a = context.obtainStyledAttributes(null, DIVIDER_ATTRS, ru.belnovia.dbo.client.android.R.attr.vpiTabPageIndicatorStyle, 0);
        // This runs before the final fields are assigned, so setDividerDrawable must not depend on
        // dividerPadding or showDividers.
        setDividerDrawable(a.getDrawable(0));
        dividerPadding = a.getDimensionPixelSize(2, 0);
        showDividers = a.getInteger(1, 0);
        a.recycle();
    }

    @Override
    public final void measureChildWithMargins(final View child, final int parentWidthMeasureSpec, final int widthUsed, final int parentHeightMeasureSpec, final int heightUsed) {
        final int index = indexOfChild(child);
        final int orientation = getOrientation();
        final LayoutParams params = (LayoutParams) child.getLayoutParams();
        // A divider above this child (vertical) or to its left (horizontal) is reserved by
        // overwriting that margin with the divider size. This replaces any margin the child
        // declared, and the base measure then counts it.
        if (hasDividerBeforeChild(index)) {
            if (orientation == VERTICAL) {
                params.topMargin = dividerHeight;
            } else {
                params.leftMargin = dividerWidth;
            }
        }
        final int count = getChildCount();
        if (index == count - 1 && hasDividerBeforeChild(count)) {
            if (orientation == VERTICAL) {
                params.bottomMargin = dividerHeight;
            } else {
                params.rightMargin = dividerWidth;
            }
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // Nothing is drawn without a divider, and setWillNotDraw in setDividerDrawable keeps this
        // method from being called in that case.
        if (divider != null) {
            if (getOrientation() == VERTICAL) {
                final int count = getChildCount();
                for (int index = 0; index < count; index++) {
                    final View child = getChildAt(index);
                    // GONE children get no divider. The divider's top edge is the child's top
                    // minus the margin reserved during measurement, so it fills that gap exactly.
                    // Example: child top 120 and topMargin 2 give a divider from y 118 to 120.
                    if (child != null && child.getVisibility() != GONE) {
                        if (hasDividerBeforeChild(index)) {
                            final LayoutParams childParams = (LayoutParams) child.getLayoutParams();
                            drawHorizontalDivider(canvas, child.getTop() - childParams.topMargin);
                        }
                    }
                }
                if (hasDividerBeforeChild(count)) {
                    final View child = getChildAt(count - 1);
                    final int bottom;
                    if (child == null) {
                        bottom = getHeight() - getPaddingBottom() - dividerHeight;
                    } else {
                        bottom = child.getBottom();
                    }
                    drawHorizontalDivider(canvas, bottom);
                }
            } else {
                final int count = getChildCount();
                for (int index = 0; index < count; index++) {
                    final View child = getChildAt(index);
                    // Same as the vertical case along x: the divider starts at the child's left
                    // edge minus the left margin reserved for it.
                    if (child != null && child.getVisibility() != GONE) {
                        if (hasDividerBeforeChild(index)) {
                            final LayoutParams childParams = (LayoutParams) child.getLayoutParams();
                            drawVerticalDivider(canvas, child.getLeft() - childParams.leftMargin);
                        }
                    }
                }
                if (hasDividerBeforeChild(count)) {
                    final View child = getChildAt(count - 1);
                    final int right;
                    if (child == null) {
                        right = getWidth() - getPaddingRight() - dividerWidth;
                    } else {
                        right = child.getRight();
                    }
                    drawVerticalDivider(canvas, right);
                }
            }
        }
        // The base drawing runs after the dividers, so anything it draws lands on top of them.
        super.onDraw(canvas);
    }

    /**
     * Replaces LinearLayout's own method without calling it; the drawable is not forwarded to the
     * base class, and drawing happens in onDraw here.
     */
    @Override
    public void setDividerDrawable(final Drawable divider) {
        // Setting the same instance again returns early, so a drawable whose intrinsic size
        // changed is not re-read unless a different instance or null is set first.
        if (divider == this.divider) {
            return;
        }
        this.divider = divider;
        if (divider != null) {
            dividerWidth = divider.getIntrinsicWidth();
            dividerHeight = divider.getIntrinsicHeight();
        } else {
            dividerWidth = 0;
            dividerHeight = 0;
        }
        // onDraw is enabled only when there is something to draw, and requestLayout re-measures so
        // the margins pick up the new size.
        setWillNotDraw(divider == null);
        requestLayout();
    }

    public final void drawHorizontalDivider(final Canvas canvas, final int top) {
        // Spans the content width minus dividerPadding on each side and is dividerHeight tall from
        // top. Example: width 400, side paddings 16, dividerPadding 8, height 2 and top 118 give
        // bounds (24, 118, 376, 120).
        divider.setBounds(getPaddingLeft() + dividerPadding, top, getWidth() - getPaddingRight() - dividerPadding, top + dividerHeight);
        divider.draw(canvas);
    }

    public final void drawVerticalDivider(final Canvas canvas, final int left) {
        // Mirrors the horizontal case: the divider is dividerWidth wide from left and spans the
        // content height minus dividerPadding at top and bottom.
        divider.setBounds(left, getPaddingTop() + dividerPadding, left + dividerWidth, getHeight() - getPaddingBottom() - dividerPadding);
        divider.draw(canvas);
    }

    /**
     * Returns false for index 0, for an index equal to the child count, or when the middle flag is
     * off; otherwise it returns true only if some earlier child is not GONE. Example with A
     * visible, B GONE and C visible: indexes 1 and 2 both return true because A is visible, but
     * onDraw skips B, so one divider appears above C.
     */
    public final boolean hasDividerBeforeChild(final int childIndex) {
        if (childIndex == 0 || childIndex == getChildCount() || (showDividers & SHOW_DIVIDER_MIDDLE) == 0) {
            return false;
        }
        boolean hasVisibleViewBefore = false;

        for (int i = childIndex - 1; i >= 0; i--) {
            if (getChildAt(i).getVisibility() != GONE) {
                hasVisibleViewBefore = true;
                break;
            }
        }
        return hasVisibleViewBefore;
    }
}
