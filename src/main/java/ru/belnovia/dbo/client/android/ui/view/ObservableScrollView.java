/*
 * ScrollView that forwards its own size, scroll and layout callbacks to registered listeners. A
 * size change calls onShow, any scroll calls onHide, and each layout pass calls onToggle with the
 * changed flag. Each callback runs the base implementation first, so listeners see the updated
 * state.
 */
package ru.belnovia.dbo.client.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.google.common.base.Preconditions;

import java.util.ArrayList;

import unnamed.ScrollStateSaver;

public class ObservableScrollView extends ScrollView implements ItemSelectorView<ScrollView> {
    /**
     * Kept in registration order. Duplicates are not filtered, so a listener added twice is called
     * twice.
     */
    public final ArrayList<VisibilityListener<? super ScrollView>> listeners;

    public ObservableScrollView(final Context context) {
        super(context);

        listeners = new ArrayList<VisibilityListener<? super ScrollView>>();
    }

    public ObservableScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        listeners = new ArrayList<VisibilityListener<? super ScrollView>>();
    }

    public ObservableScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        listeners = new ArrayList<VisibilityListener<? super ScrollView>>();
    }

    @Override
    public final void setItemListener(final ScrollStateSaver.ScrollRestorer listener) {
        Preconditions.checkNotNull(listener, "StateListener must be not null!");
        listeners.add(listener);
    }

    @Override
    public final void onSizeChanged(final int sizeW, final int sizeH, final int oldSizeW, final int oldSizeH) {
        super.onSizeChanged(sizeW, sizeH, oldSizeW, oldSizeH);

        for (final VisibilityListener listener : listeners) {
            listener.onShow(this);
        }
    }

    @Override
    public final void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        // Runs on every change of scroll offset, so listeners are called repeatedly while the view
        // scrolls.
        super.onScrollChanged(l, t, oldl, oldt);

        for (final VisibilityListener listener : listeners) {
            listener.onHide(this);
        }
    }

    @Override
    public final void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);

        for (final VisibilityListener listener : listeners) {
            listener.onToggle(this, changed);
        }
    }
}
