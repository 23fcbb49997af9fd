package unnamed;

import java.util.concurrent.Executor;

/**
 * {@link Executor}, передающий задачи исполнителю приложения.
 */
public final class AppExecutor implements Executor {

    @Override
    public final void execute(Runnable command) {
        // The executor is looked up on every call, so the app component must be initialised before
        // the first task is submitted.
        AppHolder.getInstance().appComponent.executor.execute(command);
    }
}
