/*
 * Turns a reflective method call into a runnable and hands it to the executor, which decides the
 * thread and the timing. post wraps each call in a new Task holding the owner, the method and the
 * arguments. When run, the Task invokes the method on the owner's target through ReflectHelper.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

/**
 * Calls methods of its target on the executor; a failing call is logged and dropped.
 */
public final class TaskOwner {
    public final Object target;
    public final Executor executor;

    public TaskOwner(Object target, Executor executor) {
        this.target = target;
        this.executor = executor;
    }

    public final void post(Method method, Object[] args) {
        // Nothing is invoked here. args is kept by reference, so changing the array before the
        // executor runs the task changes the call.
        executor.execute(new Task(this, method, args));
    }

    /**
     * One call of the target's method with its arguments.
     */
    public static final class Task extends TaggedRunnable {
        public final TaskOwner owner;
        public final Method method;
        public final Object[] args;

        public Task(TaskOwner owner, Method method, Object[] args) {
            super();
            // Every task's logger tag is this class's simple name, TaskOwner.
            this.logger = TaskOwner.class.getSimpleName();
            this.owner = owner;
            this.method = method;
            this.args = args;
        }

        @Override
        public final void runTask() {
            ReflectHelper.invoke(owner.target, method, args);
        }
    }
}
