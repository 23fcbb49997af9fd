/*
 * Shows a cancellable progress panel, presses its cancel button and hides it. A recording listener
 * checks the order of callbacks, and the test also checks that the controller's task list is
 * emptied and the overlay is detached.
 */
package com.welrotec.android.support.ui;

import unnamed.HessianSandboxRunner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SendListener;

/**
 * The progress panel shows its overlay while requests run, and its cancel button cancels every
 * request that was added to it.
 */
@RunWith(HessianSandboxRunner.class)
public class ProgressPanelTest {

    @Test
    public void cancelButtonCancelsAddedRequestsAndHideRemovesOverlay() {
        ProgressPanel panel = new ProgressPanel(RuntimeEnvironment.getApplication());
        List<String> calls = new ArrayList<>();
        // The listener stands for a running request, and every callback it gets is appended to
        // calls in order.
        panel.addListener(new RecordingListener(calls));
        panel.setCancellable(true);

        panel.show();
        assertTrue(panel.isAttached());
        panel.cancelButton.performClick();
        panel.hide();

        // The cancel button first cancels the request and then reports onCancel to it; no onStart
        // or onFinish call is expected.
        assertEquals("[cancel, onCancel]", calls.toString());
        assertTrue(panel.progressController.tasks.isEmpty());
        assertFalse(panel.isAttached());
    }

    private static final class RecordingListener implements SendListener<Object, Object> {
        private final List<String> calls;

        RecordingListener(List<String> calls) {
            this.calls = calls;
        }

        @Override public void onSuccess(Object result) { calls.add("onSuccess"); }
        @Override public void onError(Object request, Throwable e) { calls.add("onError"); }
        /**
         * Turns true once cancel was recorded, so any later check sees the request as cancelled
         * after the click.
         */
        @Override public boolean isCancelled() { return calls.contains("cancel"); }
        @Override public void onCancel() { calls.add("onCancel"); }
        @Override public void cancel() { calls.add("cancel"); }
        @Override public void onStart() { calls.add("onStart"); }
        @Override public void onFinish(boolean isStopped) { calls.add("onFinish"); }
    }
}
