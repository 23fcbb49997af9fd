package ru.belnovia.dbo.client.android.broadcast;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Arrays;

import unnamed.ActionCallback;
import unnamed.NotificationConstants;
import unnamed.NotificationSubscriber;

/**
 * Notification linear layout
 */
public abstract class NotificationLinearLayout extends LinearLayout implements ActionCallback {

    /** Notification subscriber, subscribed while the layout is attached to a window. */
    public NotificationSubscriber notificationSubscriber;

    /**
     * Construct linear layout support
     * @param context      context
     */
    public NotificationLinearLayout(final Context context) {
        // Subscription is built from the runtime subclass, so each concrete layout gets its own
        // event list.
        super(context);
        this.notificationSubscriber = new NotificationSubscriber(this, Arrays.asList(NotificationConstants.subscribedEvents(this.getClass())));
    }


    /**
     * Construct linear layout support
     * @param context      context
     * @param attrs        attrs
     */
    public NotificationLinearLayout(final Context context, final AttributeSet attrs) {
        // Same as the single-argument constructor; inflation from XML takes this path.
        super(context, attrs);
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
