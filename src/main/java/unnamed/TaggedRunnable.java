/*
 * Runnable whose run catches every Throwable and logs it. With the String constructor, kind is 0
 * and run calls runTask, logging through the named logger. With the no-argument constructor, kind
 * is 1 and run treats this as a TaskOwner.Task, invoking its method on its owner's target and
 * using logger as the Log.e tag.
 */
package unnamed;

import android.util.Log;

public abstract class TaggedRunnable implements Runnable {
    public final int kind;
    public Object logger;

    public TaggedRunnable() {
        kind = 1;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    this.runTask();
                } catch (Throwable t) {
                    ((Logger2) this.logger).error("Error in runnable.", t);
                }
                break;
            default:
                try {
                    TaskOwner.Task task = (TaskOwner.Task) this;
                    ReflectHelper.invoke(task.owner.target, task.method, task.args);
                } catch (Throwable t) {
                    Log.e((String) this.logger, "Error in runnable.", t);
                }
        }
    }

    public abstract void runTask();

    public TaggedRunnable(String s) {
        kind = 0;
        this.logger = LoggerFactory.getLogger(s);
    }
}
