/*
 * Callback for a pending surface result that reports the outcome to a completer. A cancellation is
 * reported as a RequestException that names the operation. Any other failure completes the
 * completer with null. On success, the source future is propagated into the completer using an
 * executor from InjectorHelper.
 */
package unnamed;

import android.view.Surface;

import java.util.concurrent.CancellationException;

public final class SurfaceCallback implements CacheEvictor
{
	public final PendingFuture source;
	public final AsyncResultHelper.AsyncResultSource completer;
	public final String name;

	public SurfaceCallback(PendingFuture source, AsyncResultHelper.AsyncResultSource completer, String name)
	{
		this.source = source;
		this.completer = completer;
		this.name = name;
	}

	@Override
	public final void onFailure(Throwable throwable)
	{
		AsyncResultHelper.AsyncResultSource completer = this.completer;
		if (throwable instanceof CancellationException)
		{
			// The message is the stored name followed by " cancelled.", and the original throwable
			// becomes the cause.
			Assertions.checkState((String) null, completer.setException(new ListenerA.RequestException(
					Reserved61.concat(new StringBuilder(), this.name, " cancelled."),
					throwable
			)));
		}
		else
		{
			completer.set(null);
		}
	}

	@Override
	public final void onSuccess(Object result)
	{
		// The cast rejects a result that is not a Surface with ClassCastException, before anything
		// is propagated.
		Surface surface = (Surface) result;
		PendingFuture future = this.source;
		AsyncResultHelper.AsyncResultSource completer = this.completer;
		Executor executor = InjectorHelper.getExecutor();
		Futures.propagate(true, future, completer, executor);
	}
}
