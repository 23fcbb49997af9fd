/*
 * Wraps a SendListener so that any Throwable its methods throw, Errors included, is logged at
 * error level and never reaches the caller. Each method is a single try/catch around the matching
 * call on the wrapped listener. isCancelled has to return a value, so it answers true when the
 * wrapped check fails, and callers treat a failing listener as cancelled. The logger defaults to
 * one shared instance for this class unless one is passed in.
 */
package com.elvonix.messenger.support;

import unnamed.Logger2;
import unnamed.LoggerFactory;
import com.google.common.base.Preconditions;
import unnamed.SendListener;

/**
 * The listener wrapper that logs and swallows exceptions thrown by callback
 * methods.
 *
 *
 * @param <I>
 *            the request type.
 * @param <O>
 *            the response type.
 */
public class SafeSendListener<I, O> implements SendListener<I, O>
{

	/**
	 * This instance is shared by every wrapper built with the one-argument constructor.
	 */
	public static final Logger2 DEFAULT_LOGGER = LoggerFactory.getLogger(SafeSendListener.class);

	public final Logger2 logger;
	public final SendListener<I, O> listener;

	public SafeSendListener(SendListener<I, O> listener)
	{
		this(listener, DEFAULT_LOGGER);
	}

	public SafeSendListener(SendListener<I, O> listener, Logger2 logger)
	{
        Preconditions.checkNotNull(listener, "SendListener is null!");
        // Both checks run before any field is set, so a built wrapper never needs to guard against
        // null in its catch blocks.
        Preconditions.checkNotNull(logger, "Logger must not be null!");

		this.listener = listener;
		this.logger = logger;
	}

	@Override
	public void cancel()
	{
		try
		{
			listener.cancel();
		}
		catch (Throwable e)
		{
			logger.error("An exception in cancel() handler.", e);
		}
	}

	/**
	 * Returns the cancellation state of the wrapped listener.
	 *
	 * @return the state of sending; true if the wrapped listener threw an
	 *         exception.
	 */
	@Override
	public boolean isCancelled()
	{

		try
		{
			return listener.isCancelled();
		}
		catch (Throwable e)
		{
			logger.error("An exception in isCancelled() handler.", e);
			return true;
		}
	}

	@Override
	public void onCancel()
	{
		try
		{
			listener.onCancel();
		}
		catch (Throwable e)
		{
			logger.error("An exception in onCancel() handler.", e);
		}
	}

	@Override
	public void onError(I message, Throwable error)
	{
		try
		{
			// If the handler itself throws, only that new exception is logged; the original error
			// passed in is not logged here.
			listener.onError(message, error);
		}
		catch (Throwable e)
		{
			logger.error("An exception in onError() handler.", e);
		}
	}

	@Override
	public void onFinish(boolean cancelled)
	{
		try
		{
			listener.onFinish(cancelled);
		}
		catch (Throwable e)
		{
			logger.error("An exception in onFinish() handler.", e);
		}
	}

	@Override
	public void onStart()
	{
		try
		{
			listener.onStart();
		}
		catch (Throwable e)
		{
			logger.error("An exception in onStart() handler.", e);
		}
	}

	@Override
	public void onSuccess(O result)
	{
		try
		{
			listener.onSuccess(result);
		}
		catch (Throwable e)
		{
			logger.error("An exception in onSuccess() handler.", e);
		}
	}
}
