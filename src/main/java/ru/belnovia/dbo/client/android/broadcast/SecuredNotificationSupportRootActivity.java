/*
 * Same lifecycle wiring as the secured navigation variant, applied to the root secured activity.
 * The subscriber is created from the concrete subclass's event list and subscribed in onCreate. It
 * is released on each resume, has its released flag cleared on each pause, and is unsubscribed in
 * onDestroy. The overrides are final, so this order holds for every subclass.
 */
package ru.belnovia.dbo.client.android.broadcast;

import android.os.Bundle;

import java.util.Arrays;

import ru.belnovia.dbo.client.android.navigation.RootSecuredActivity;

import unnamed.ActionCallback;
import unnamed.NotificationConstants;
import unnamed.NotificationSubscriber;

/**
 * Notification support for RootSecuredActivity
 */
public abstract class SecuredNotificationSupportRootActivity extends RootSecuredActivity implements ActionCallback {

    /** Notification subscriber. */
    public NotificationSubscriber notificationSubscriber;

    /**
     * onCreate
     * @param savedInstanceState saved instance state
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.notificationSubscriber = new NotificationSubscriber(
                this, Arrays.asList(
                NotificationConstants.subscribedEvents(this.getClass())
        ));
        // Subscribing once at creation keeps the subscription alive across pauses until onDestroy
        // removes it.
        this.notificationSubscriber.subscribe();
    }

    /**
     * onResume
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.notificationSubscriber.release();
    }

    /**
     * onPause
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.notificationSubscriber.released = false;
    }

    /**
     * onDestroy
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.notificationSubscriber.unsubscribe();
    }
}
