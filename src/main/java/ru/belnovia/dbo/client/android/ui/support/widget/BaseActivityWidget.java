/*
 * Abstract frame layout whose only job is to call the subclass's release hook each time the view
 * is detached from its window.
 */
package ru.belnovia.dbo.client.android.ui.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A screen's widget that holds resources (timers, requests) while it is shown and releases them
 * when it leaves the window.
 */
public abstract class BaseActivityWidget extends FrameLayout {

    public BaseActivityWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Runs before super, while the view is still attached.
        onReleaseResources();
        super.onDetachedFromWindow();
    }

    protected abstract void onReleaseResources();
}
