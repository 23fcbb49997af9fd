package com.elvonix.messenger.support;

import unnamed.LoggerFactory;
import unnamed.Logger2;
import com.google.common.base.Preconditions;
import unnamed.SendListener;

/**
 * The listener wrapper that ignores callbacks once the request has been
 * cancelled.
 *
 *
 * @param <I>
 *            the request type.
 * @param <O>
 *            the response type.
 */
public class CancellableSendListener<I, O> implements SendListener<I, O>
{
	private static final Logger2 LOGGER = LoggerFactory.getLogger(CancellableSendListener.class);

	public final SendListener<I, O> listener;

	public CancellableSendListener(SendListener<I, O> listener)
	{
        Preconditions.checkNotNull(listener, "SendListener is null!");

		this.listener = listener;
	}

	@Override
	public void cancel()
	{
		listener.cancel();
	}

	/**
	 * Note: If request canceled all callbacks except onCancel will be ignored!
	 * isCancelled() method call will not cause invocation onCancel callback.
	 *
	 * @return the state of sending.
	 */
	@Override
	public boolean isCancelled()
	{
		return listener.isCancelled();
	}

	@Override
	public void onCancel()
	{
		// onCancel is always forwarded, even after cancellation.
		listener.onCancel();
	}

	@Override
	public void onError(I message, Throwable error)
	{
		// Cancellation is checked at the moment of each callback, so a cancel after delivery
		// started does not undo calls already made.
		if (!this.isCancelled())
		{
			listener.onError(message, error);
		}
	}

	@Override
	public void onFinish(boolean cancelled)
	{
		if (!this.isCancelled())
		{
			listener.onFinish(cancelled);
		}
	}

	@Override
	public void onStart()
	{
		if (!this.isCancelled())
		{
			listener.onStart();
		}
	}

	@Override
	public void onSuccess(O result)
	{
		if (!this.isCancelled())
		{
			listener.onSuccess(result);
		}
	}
}
