/*
 * Callbacks for one request's life (start, success or error, cancel, finish), plus isCancelled and
 * cancel to query and request cancellation.
 */
package unnamed;

public interface SendListener<I, O> {
  public abstract void onSuccess(O result);

  public abstract void onError(I request, Throwable e);

  public abstract boolean isCancelled();

  public abstract void onCancel();

  public abstract void cancel();

  public abstract void onStart();

  public abstract void onFinish(boolean success);
}
