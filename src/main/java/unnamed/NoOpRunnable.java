/*
 * Shared Runnable whose run does nothing, for spots that need a Runnable but no work.
 */
package unnamed;

public final class NoOpRunnable implements Runnable {

    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {

    }

}
