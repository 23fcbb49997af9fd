package com.elvonix.messenger.support;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

import unnamed.BaseException;
import unnamed.ProcessingException2;
import unnamed.SendListener;

/**
 * The listener that blocks calling thread until single message processed.
 *
 *
 * @param <I>
 *            the request type.
 * @param <O>
 *            the response type.
 */
public class WaitForResponseSendListener<I, O> implements SendListener<I, O>
{
	/**
	 * Counts down once, on success or error, releasing waitFor.
	 */
	public final CountDownLatch latch;
	/**
	 * Not volatile; the latch countdown and await give the ordering that makes these fields
	 * visible to the waiting thread.
	 */
	public boolean success;
	public final String description;
	public O result;
	public Throwable error;

	public WaitForResponseSendListener(String description)
	{
		this.description = description;

		latch = new CountDownLatch(1);
		success = false;
	}

	@Override
	public void cancel()
	{
	}

	@Override
	public boolean isCancelled()
	{
		return false;
	}

	@Override
	public void onCancel()
	{
	}

	@Override
	public void onError(I message, Throwable error)
	{
		// no success!
		success = false;
		this.error = error;

		latch.countDown();
	}

	@Override
	public void onFinish(boolean cancelled)
	{
		// do nothing
	}

	@Override
	public void onStart()
	{
		// do nothing
	}

	@Override
	public void onSuccess(O result)
	{
		this.result = result;
		// call success!
		success = true;

		latch.countDown();
	}

	@SneakyThrows
	public Object waitFor(long timeout)
	{
		try
		{
			// Timeout is in milliseconds; on timeout a ProcessingException2 carrying the
			// description is thrown.
			if (!latch.await(timeout, TimeUnit.MILLISECONDS))
			{
				// timed out
				throw new ProcessingException2(description);
			}

			if (!success)
			{
                // Rethrows the error from onError unchanged, even a checked one.
                throw this.error;
			}

			return result;
		}
		catch (InterruptedException e)
		{
			throw new BaseException("Call to server has been interrupted.", e);
		}
	}
}
