/*
 * Holds a volatile dirty flag and a fair ReentrantLock; clearDirty resets the flag while holding
 * that lock.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class LockedDirtyFlag {

    public final ReentrantLock lock = new ReentrantLock(true);
    public volatile boolean dirty = false;

    public final void clearDirty() {
        lock.lock();
        try {
            dirty = false;
        } finally {
            lock.unlock();
        }
    }
}
