/*
 * The copy-on-write list lets listeners be added or removed while another thread iterates over it,
 * and each iteration sees a snapshot.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners of the open activities that are told of a state change; an activity adds
 * its listener when created and removes it when destroyed.
 */
public final class LifecycleManager {

    public final CopyOnWriteArrayList<StateListener> listeners = new CopyOnWriteArrayList<>();
}
