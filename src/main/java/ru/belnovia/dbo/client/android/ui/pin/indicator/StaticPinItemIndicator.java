/*
 * Non-animated PIN position that shows its state by swapping its background drawable: activate
 * sets one resource and deactivate sets another. It keeps no state of its own.
 * InputPinVisualiser's init rejects it as a child because it is not an AnimatedPinItem.
 */
package ru.belnovia.dbo.client.android.ui.pin.indicator;

import android.content.Context;
import android.util.AttributeSet;

import ru.belnovia.dbo.client.android.ui.view.CustomStateImageView;

import unnamed.PinItem;

public class StaticPinItemIndicator extends CustomStateImageView implements PinItem {

    public StaticPinItemIndicator(Context context) {
        super(context);
    }

    public StaticPinItemIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaticPinItemIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void activate() {
        setBackgroundResource(2131231213);
    }

    @Override
    public final void deactivate() {
        setBackgroundResource(2131231211);
    }
}
