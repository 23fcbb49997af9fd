/*
 * Holds a Messenger and runs Task objects on an AsyncTask, reporting to a SendListener. The
 * constructor passes this instance to InjectionHelper, which is where messenger is expected to be
 * set. BackgroundTask calls onStart on the main thread, runs the task in the background, then on
 * the main thread reports onSuccess or onError and always calls onFinish(false).
 */
package unnamed;

import android.os.AsyncTask;

/**
 * The chat's sender: its tasks send one request each through the app's messenger and wait for the
 * answer off the main thread.
 */
public final class MessengerHolder {

    @TypedExtraAnnotation
    public Messenger messenger;

    public MessengerHolder() {
        // Runs in the constructor, so injection happens before any caller can use the instance.
        InjectionHelper.injectInstance(this, MessengerHolder.class, this);
    }

    /**
     * One request and its answer, run on a background thread.
     */
    public interface Task {

        Object execute();
    }

    /**
     * Runs a task in the background and reports to the listener: onStart before, then onSuccess
     * with the answer or onError with what the task threw, then onFinish.
     */
    public static final class BackgroundTask<I, O> extends AsyncTask<I, Void, Object> {

        public final SendListener<I, O> callback;
        public final Task task;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask orders these two steps,
         * so the main thread sees the value written in the background.
         */
        public Exception error;

        public BackgroundTask(SendListener<I, O> callback, Task task) {
            this.callback = callback;
            this.task = task;
        }

        @Override
        protected final void onPreExecute() {
            callback.onStart();
        }

        @Override
        protected final Object doInBackground(I... params) {
            // Only Exception is caught; an Error thrown by the task is not recorded and leaves
            // doInBackground.
            try {
                return task.execute();
            } catch (Exception e) {
                error = e;
                // The result is null on failure, and onPostExecute goes by error, not by the
                // result, so a task that returns null still counts as success.
                return null;
            }
        }

        @Override
        protected final void onPostExecute(Object result) {
            if (error != null) {
                // The first argument is null, so the listener receives no request object with the
                // error.
                callback.onError(null, error);
            } else {
                callback.onSuccess((O) result);
            }
            // Runs after either branch, so onFinish always follows onSuccess or onError.
            callback.onFinish(false);
        }
    }
}
