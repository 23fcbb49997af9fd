/*
 * No-op SendListener whose callbacks ignore their arguments, for use where a listener is required
 * but no reaction is wanted.
 */
package com.welrotec.android.transport.messenger;

import unnamed.SendListener;

public class EmptySendListener<I, O> implements SendListener<I, O> {

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(final O response) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(final I request, final Throwable throwable) {
    }

    @Override
    public void onFinish(final boolean success) {
    }

    @Override
    public boolean isCancelled() {
        // Never reports cancellation, and cancel() does not change that.
        return false;
    }

    @Override
    public void cancel() {
    }
}
