package unnamed;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * Background task whose results go to a target it holds weakly: once the target is gone (a closed
 * screen, a detached view), the results are dropped.
 *
 * @param <T> the target
 * @param <P> the parameters of the background work
 * @param <R> the result of the background work
 */
public abstract class TaskBase<T, P, R> extends AsyncTask<P, Void, R> {

    public final WeakReference<T> targetRef;

    /**
     * What runInBackground threw; it is handed to onFailure instead of a result.
     */
    public Exception error;

    public TaskBase(T target) {
        this.targetRef = new WeakReference<>(target);
    }

    public abstract R runInBackground(P... params) throws Exception;

    @Override
    protected final R doInBackground(P... params) {
        try {
            return runInBackground(params);
        } catch (Exception e) {
            error = e;
            return null;
        }
    }

    @Override
    protected final void onPreExecute() {
        T target = targetRef.get();
        if (target != null) {
            onStarted(target);
        }
    }

    /**
     * onFinished runs first, then onFailure when the work threw, or onResult otherwise.
     */
    @Override
    protected final void onPostExecute(R result) {
        T target = targetRef.get();
        if (target == null) {
            return;
        }
        onFinished(target);
        if (error != null) {
            onFailure(target, error);
        } else {
            onResult(target, result);
        }
    }

    @Override
    protected final void onCancelled() {
        T target = targetRef.get();
        if (target != null) {
            onTargetCancelled(target);
        }
    }

    /**
     * Before the background work starts; does nothing unless overridden.
     */
    public void onStarted(T target) {
    }

    /**
     * After the background work, before its result or failure; does nothing unless overridden.
     */
    public void onFinished(T target) {
    }

    /**
     * The result of the background work; does nothing unless overridden.
     */
    public void onResult(T target, R result) {
    }

    /**
     * What the background work threw; unless overridden, it is thrown on the main thread.
     */
    public void onFailure(T target, Exception e) {
        throw new IllegalStateException("Background task failed", e);
    }

    /**
     * The task was cancelled; does nothing unless overridden.
     */
    public void onTargetCancelled(T target) {
    }
}
