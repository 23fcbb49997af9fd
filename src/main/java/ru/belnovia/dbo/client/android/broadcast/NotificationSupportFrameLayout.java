package ru.belnovia.dbo.client.android.broadcast;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

import ru.belnovia.dbo.client.android.ui.view.CustomStateFrameLayout;

import unnamed.ActionCallback;
import unnamed.NotificationConstants;
import unnamed.NotificationSubscriber;

/**
 * Builds the subscriber for the events listed for the concrete subclass as soon as the view is
 * constructed (both constructors must do the same); it is subscribed while the view is attached to
 * a window.
 */
public abstract class NotificationSupportFrameLayout extends CustomStateFrameLayout implements ActionCallback {
    /** Notification subscriber. */
    public NotificationSubscriber notificationSubscriber;

    /**
     * Construct notification frame layout
     *
     * @param context context
     * @param attrs   attributes
     */
    public NotificationSupportFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.notificationSubscriber = new NotificationSubscriber(this, Arrays.asList(NotificationConstants.subscribedEvents(this.getClass())));
    }


    /**
     * Construct notification frame layout
     *
     * @param context context
     */
    public NotificationSupportFrameLayout(final Context context) {
        super(context);
        this.notificationSubscriber = new NotificationSubscriber(this, Arrays.asList(NotificationConstants.subscribedEvents(this.getClass())));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.notificationSubscriber.subscribe();
        this.notificationSubscriber.release();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.notificationSubscriber.unsubscribe();
    }
}
