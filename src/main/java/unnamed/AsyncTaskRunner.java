/*
 * An AsyncTask-like base. execute calls onPreExecute on the calling thread and runs doInBackground
 * on AsyncTask's shared thread pool. It then posts one Runnable to the main looper, which picks
 * the callback.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs doInBackground on a background thread and hands the outcome back on the main thread: the
 * result to onPostExecute, or what doInBackground threw to onException; onFinished comes last in
 * either case. A task cancelled before its outcome arrives gets only onFinished(true).
 */
public abstract class AsyncTaskRunner<P, Progress, R> {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public volatile boolean canceled;

    public void onPreExecute() {
    }

    public abstract R doInBackground(P[] params) throws Exception;

    public void onPostExecute(R result) {
    }

    public void onException(Exception e) {
    }

    public void onFinished(boolean canceled) {
    }

    /**
     * Only sets the flag; doInBackground keeps running, and the flag is read when the outcome
     * reaches the main thread.
     */
    public final void cancel() {
        canceled = true;
    }

    @SafeVarargs
    public final void execute(final P... params) {
        onPreExecute();
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                R result = null;
                Exception error = null;
                try {
                    result = doInBackground(params);
                } catch (Exception e) {
                    error = e;
                }
                final R outcome = result;
                final Exception failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // canceled is read on the main thread at delivery, so cancel() called any
                        // time before this Runnable runs suppresses the result.
                        if (!canceled) {
                            if (failure != null) {
                                onException(failure);
                            } else {
                                onPostExecute(outcome);
                            }
                        }
                        onFinished(canceled);
                    }
                });
            }
        });
    }
}
