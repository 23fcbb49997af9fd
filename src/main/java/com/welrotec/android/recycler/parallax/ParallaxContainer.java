/*
 * Lets a FrameLayout draw its children inside a vertically stretched clip rectangle for a parallax
 * effect. Settings come from XML attributes or from the three-argument constructor. setClipY
 * stores an offset, marks a clip as pending and invalidates. The next dispatchDraw then applies
 * that clip once before the children draw.
 */
package com.welrotec.android.recycler.parallax;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import ru.belnovia.dbo.client.android.R;

public class ParallaxContainer
    extends FrameLayout {

    /**
     * Order matters: the index that getIndex returns on the styled array is used straight back
     * into this array to find which attribute was read.
     */
    public static final int[] ATTRIBUTE_IDS = {
        R.attr.parallaxEnabled,
        R.attr.parallaxDirection
    };

    public boolean parallaxEnabled = true;
    public boolean parallaxDirection = false;

    public ParallaxContainer(final Context context) {
        //noinspection ConstantConditions
        this(context, true, false);
    }

    public boolean clipPending = false;
    public int clipOffset;

    @Override
    public final void dispatchDraw(final Canvas canvas) {
        if (parallaxEnabled && clipPending) {
            // Cleared first so the clip applies to this draw pass only; later redraws are
            // unclipped until setClipY runs again.
            clipPending = false;

            // Direction true lifts the top by the offset and false pushes the bottom down, e.g.
            // offset 20 with bottom 500 gives top 0, bottom 520.
            final int top = parallaxDirection ? -clipOffset : 0;
            final int bottom = parallaxDirection ? getBottom() : (getBottom() + clipOffset);

            canvas.clipRect(new Rect(getLeft(), top, getRight(), bottom));
        }
        super.dispatchDraw(canvas);
    }


    public void setClipY(final int offset) {
        clipPending = true;
        this.clipOffset = offset;
        invalidate();
    }

    public ParallaxContainer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            final TypedArray ta = getContext().obtainStyledAttributes(attrs, ATTRIBUTE_IDS);
            final TypedValue value = new TypedValue();
            // Only attributes present in the XML are visited, so absent ones keep the field
            // defaults of enabled and downward.
            for (int i = 0; i < ta.getIndexCount(); i++) {
                final int id = ta.getIndex(i);
                ta.getValue(id, value);
                final int attrId = ATTRIBUTE_IDS[id];
                if (attrId == R.attr.parallaxEnabled) {
                    parallaxEnabled = (value.string.length() != 0);
                } else if (attrId == R.attr.parallaxDirection) {
                    parallaxDirection = (value.data != 0);
                }
            }
            ta.recycle();
        }
    }

    public ParallaxContainer(final Context context, final boolean enabled, final boolean direction) {
        super(context);
        this.parallaxEnabled = enabled;
        this.parallaxDirection = direction;
    }

}
