/*
 * A contract that holds no state of its own. Besides the lifecycle calls, it reports whether the
 * host's NFC is available and enabled, and it registers the tag callback and the NFC state
 * callback.
 */
package unnamed;

/**
 * Lifecycle the operation frame passes on from its host: start before a step is built, pause and
 * resume with the host, stop when the frame is released. The host's NFC reader is reached through
 * it by the steps that read a card.
 */
public interface FrameLifecycle {

    void start();

    void onPause();

    void onResume();

    void stop();

    void enableDispatch(TagCallback onTagDetectedListener, EnabledListener onNfcStateChangeListener);

    boolean isEnabled();

    boolean isAvailable();
}
