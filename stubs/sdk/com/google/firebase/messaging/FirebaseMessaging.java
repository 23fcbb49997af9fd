package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * Stands in for firebase-messaging's FirebaseMessaging (the SDK is served by no registry): the
 * device has no messaging service, so a token request fails the way the SDK's does without one.
 */
public final class FirebaseMessaging {

    public static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
