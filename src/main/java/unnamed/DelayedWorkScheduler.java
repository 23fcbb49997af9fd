/*
 * Holds a MessageSink, a Clock, a ViewFinder and a pending map that starts empty, plus a log tag
 * from LogTags.tagFor; it has no behaviour of its own.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkScheduler {

    public static final String TAG = LogTags.tagFor("DelayedWorkTracker");

    public final MessageSink runner;
    public final Clock clock;
    public final ViewFinder scheduler;
    public final HashMap pending;

    public DelayedWorkScheduler(MessageSink runner, Clock clock, ViewFinder scheduler) {
        this.runner = runner;
        this.clock = clock;
        this.scheduler = scheduler;
        this.pending = new HashMap();
    }
}
