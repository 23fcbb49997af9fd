package com.elvonix.messenger.support;

import unnamed.RemoteErrorException;
import unnamed.SendListener;

/**
 * Base listener that keeps its own cancellation flag and splits errors into application and system
 * errors.
 */
public abstract class AbstractSendListener<I, O> implements SendListener<I, O>
{

	/**
	 * Volatile so a cancel from one thread is seen by the thread delivering callbacks.
	 */
	public volatile boolean cancelled = false;

	public AbstractSendListener()
	{
	}

	@Override
	public void cancel()
	{
		this.cancelled = true;
	}

	@Override
	public boolean isCancelled()
	{
		return cancelled;
	}

	public void onApplicationError(I message, RemoteErrorException error)
	{
		;
	}

	@Override
	public void onCancel()
	{
	}

	/**
	 * Dispatch the error to the user code.
	 *
	 * @param message
	 *            is message send.
	 * @param error
	 *            the error; it may be system or application error.
	 */
	@Override
	public void onError(I message, Throwable error)
	{
		// RemoteErrorException goes to onApplicationError; every other throwable, including null,
		// goes to onSystemError.
		if (error instanceof RemoteErrorException)
		{
			this.onApplicationError(message, (RemoteErrorException) error);
		}
		else
		{
			this.onSystemError(message, error);
		}
	}

	@Override
	public void onFinish(boolean cancelled)
	{
	}

	@Override
	public void onStart()
	{
	}

	@Override
	public abstract void onSuccess(O result);

	public void onSystemError(I message, Throwable e)
	{
		;
	}
}
