/*
 * Passes every SendListener call and the cancel state unchanged to the wrapped listener, with no
 * added behaviour. Subclasses can override single callbacks while the others keep forwarding.
 */
package com.elvonix.messenger.proxy;

import com.google.common.base.Preconditions;
import unnamed.SendListener;

public class SendListenerDelegate<I, O> implements SendListener<I, O>
{

	public final SendListener<I, O> listener;

	public SendListenerDelegate(SendListener<I, O> listener)
	{
        // Failing here with NullPointerException means the forwarding methods never meet a null
        // listener later.
        Preconditions.checkNotNull(listener, "listener must be not null!");

		this.listener = listener;
	}

	@Override
	public void cancel()
	{
		listener.cancel();
	}

	@Override
	public boolean isCancelled()
	{
		return listener.isCancelled();
	}

	@Override
	public void onCancel()
	{
		listener.onCancel();
	}

	@Override
	public void onError(I message, Throwable error)
	{
		listener.onError(message, error);
	}

	@Override
	public void onFinish(boolean cancelled)
	{
		listener.onFinish(cancelled);
	}

	@Override
	public void onStart()
	{
		listener.onStart();
	}

	@Override
	public void onSuccess(O result)
	{
		listener.onSuccess(result);
	}

}
