package ru.belnovia.dbo.client.android.broadcast;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

import ru.belnovia.dbo.client.android.ui.view.CustomStateFrameLayout;

import unnamed.ActionCallback;
import unnamed.NotificationConstants;
import unnamed.NotificationSubscriber;

/**
 * Registers for the events listed for the concrete subclass as soon as the view is constructed;
 * both constructors must do the same.
 */
public abstract class NotificationSupportFrameLayout extends CustomStateFrameLayout implements ActionCallback {
    /**
     * Construct notification frame layout
     *
     * @param context context
     * @param attrs   attributes
     */
    public NotificationSupportFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        new NotificationSubscriber(this, Arrays.asList(NotificationConstants.subscribedEvents(this.getClass())));
    }


    /**
     * Construct notification frame layout
     *
     * @param context context
     */
    public NotificationSupportFrameLayout(final Context context) {
        // The subscriber object is not stored, so nothing here can unsubscribe it later.
        super(context);
        new NotificationSubscriber(this, Arrays.asList(NotificationConstants.subscribedEvents(this.getClass())));
    }
}
