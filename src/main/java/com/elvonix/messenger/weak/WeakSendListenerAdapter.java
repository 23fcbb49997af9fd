package com.elvonix.messenger.weak;

import com.elvonix.messenger.support.AbstractSendListener;

import java.lang.ref.WeakReference;

import com.google.common.base.Preconditions;
import unnamed.WeakSendListener;

/**
 * Adapts a weak send listener to a plain send listener, holding the context
 * object by weak reference.
 *
 *
 * @param <C>
 *            the context object related to sender.
 * @param <I>
 *            the type of request message.
 * @param <O>
 *            the type of response type.
 */
public final class WeakSendListenerAdapter<C, I, O> extends AbstractSendListener<I, O>
{
	/**
	 * Only the context is weak; the delegate is held strongly for the life of this adapter.
	 */
	public final WeakReference<C> contextRef;
	public final WeakSendListener<C, I, O> delegate;

	public WeakSendListenerAdapter(WeakSendListener<C, I, O> delegate, C contextObject)
	{
        Preconditions.checkNotNull(delegate, "delegate send listener must be not null!");
        Preconditions.checkNotNull(contextObject, "context object must be not null!");

		this.delegate = delegate;
		this.contextRef = new WeakReference<C>(contextObject);
	}

	@Override
	public void cancel()
	{
		this.delegate.cancel();
	}

	@Override
	public boolean isCancelled()
	{
		// Cancellation goes straight to the delegate, not to the inherited flag.
		return this.delegate.isCancelled();
	}

	@Override
	public void onCancel()
	{
		// The reference is read once into a local so the object cannot be collected between the
		// check and the call.
		C contextObject = this.contextRef.get();

		if (contextObject != null)
		{
			this.delegate.onCancel(contextObject);
		}
	}

	@Override
	public void onError(I message, Throwable error)
	{
		C contextObject = this.contextRef.get();

		if (contextObject != null)
		{
			this.delegate.onError(contextObject, message, error);
		}
	}

	@Override
	public void onFinish(boolean cancelled)
	{
		C contextObject = this.contextRef.get();

		if (contextObject != null)
		{
			this.delegate.onFinish(contextObject, cancelled);
		}
	}

	@Override
	public void onStart()
	{
		C contextObject = this.contextRef.get();

		if (contextObject != null)
		{
			this.delegate.onStart(contextObject);
		}
	}

	@Override
	public void onSuccess(O message)
	{
		C contextObject = this.contextRef.get();

		if (contextObject != null)
		{
			// When the context has been collected the result is dropped without notice.
			this.delegate.onSuccess(contextObject, message);
		}
	}
}
