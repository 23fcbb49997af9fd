/*
 * Single-callback interface; implementations receive no details of what changed.
 */
package unnamed;

/**
 * Listener notified by {@link LifecycleManager} that the state it watches has changed.
 */
public interface StateListener {

    void onStateChanged();
}
