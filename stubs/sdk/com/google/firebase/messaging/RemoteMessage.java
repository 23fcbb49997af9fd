package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

/**
 * Stands in for firebase-messaging's RemoteMessage (the SDK is served by no registry): a received
 * message, kept as the bundle it came in. The data map is built from the bundle by its first
 * reader and kept here.
 */
public final class RemoteMessage {

    public final Bundle bundle;

    public Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
