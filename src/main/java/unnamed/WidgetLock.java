package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Guards the creation of dashboard widgets, shared by every widget registry.
 */
public final class WidgetLock extends ReentrantLock {
}
