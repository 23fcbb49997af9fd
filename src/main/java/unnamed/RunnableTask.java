/*
 * Runnable whose kind picks one of three jobs: attaching a helper to an activity, scrolling a tab
 * indicator to center a tab, or draining a reference queue to run cleanup actions. The
 * two-argument constructor sets kind 2, which falls into the default branch.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.viewpagerindicator.TabPageIndicator;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RunnableTask(Object target, KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = callback;
    }

    public RunnableTask(ReferenceQueue queue, Set owners) {
        this.kind = 2;
        this.argument = queue;
        this.target = owners;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Blocks on the queue until a reference arrives and keeps looping until the owners set
            // is empty. Interrupts are swallowed, so the loop simply continues.
            default: {
                ReferenceQueue queue = (ReferenceQueue)argument;

                Set<CleanupReference<?>> owners = (Set<CleanupReference<?>>)target;
                while (!owners.isEmpty()) {
                    try {
                        @SuppressWarnings("unchecked")
                        CleanupReference<?> ref = (CleanupReference<?>)queue.remove();
                        // Cleanup runs only when remove succeeds, so a reference that is no longer
                        // in its owner set is not cleaned twice.
                        if (ref.owner.remove(ref)) {
                            ref.clear();
                            ref.cleanup.run();
                        }
                    } catch (InterruptedException e) {
                        continue;
                    }
                }
                break;
            }
            case 1: {
                // get the child that requested smooth scroll
                View mTabView = (View)argument;

                final TabPageIndicator tabPageIndicator = (TabPageIndicator)target;

                // Centers the tab. For a tab at left 300 with width 100 in a 500-wide indicator,
                // the target is 300 - (500 - 100) / 2 = 100.
                final int scrollPos = mTabView.getLeft() - (tabPageIndicator.getWidth() - mTabView.getWidth()) / 2;
                tabPageIndicator.smoothScrollTo(scrollPos, 0);

                // Clears the indicator's selector field once the scroll has started.
                tabPageIndicator.mTabSelector = null;
                break;
            }
            case 0: {
                Activity activity = (Activity)argument;
                ActivityHelper helper = (ActivityHelper)target;
                ActivityHelper.attach(helper, activity);
                break;
            }
        }
    }
}
