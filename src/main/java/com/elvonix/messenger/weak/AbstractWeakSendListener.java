package com.elvonix.messenger.weak;

import com.elvonix.messenger.support.AbstractSendListener;

import java.lang.ref.WeakReference;

import com.google.common.base.Preconditions;
import unnamed.RemoteErrorException;
import unnamed.WeakSendListener;

/**
 * Base listener holding its context object weakly, so a pending send does not keep that object
 * alive; callbacks are skipped once it is collected.
 */
public abstract class AbstractWeakSendListener<C, I, O> extends AbstractSendListener<I, O> implements WeakSendListener<C, I, O>
{
	public WeakReference<C> contextRef;

	/**
	 * The context object is bound later, when the listener is handed to the messenger with it.
	 */
	public AbstractWeakSendListener()
	{
	}

	public AbstractWeakSendListener(C contextObject)
	{
        // A null context is rejected, so a null from getContextObject means the object was
        // collected.
        Preconditions.checkNotNull(contextObject, "context object must be not null!");

		this.setContextObject(contextObject);
	}

	public final C getContextObject()
	{
		return this.contextRef.get();
	}

	public void onApplicationError(C contextObject, I message, RemoteErrorException e)
	{
		; // optional
	}

	@Override
	public void onCancel(C contextObject)
	{
		; // optional
	}

	@Override
	public void onError(I m, Throwable error)
	{
		// The context-free error handlers run first, whether or not the context is still
		// reachable.
		super.onError(m, error);
	
		C contextObject = this.getContextObject();

		if (contextObject != null)
		{
			// The same error is routed twice, first without the context and then with it.
			this.onError(contextObject, m, error);
		}
	}

	@Override
	public void onFinish(C contextObject, boolean cancelled)
	{
		; // optional
	}

	@Override
	public void onStart(C contextObject)
	{
		; // optional
	}

	@Override
	public void onSuccess(O m)
	{
		C contextObject = this.getContextObject();

		if (contextObject != null)
		{
			this.onSuccess(contextObject, m);
		}
	}

	/**
	 * Replace the context model object for sender.
	 *
	 * @param contextObject
	 *            the new context model object.
	 */
	public final void setContextObject(C contextObject)
	{
		// Replaces the reference instead of updating it, so only the newest context object is
		// kept.
		this.contextRef = new WeakReference<C>(contextObject);
	}

	@Override
	public void onCancel()
	{
		C contextObject = this.getContextObject();

		if (contextObject != null)
		{
			this.onCancel(contextObject);
		}
	}

	@Override
	public void onFinish(boolean cancelled)
	{
		C contextObject = this.getContextObject();

		if (contextObject != null)
		{
			this.onFinish(contextObject, cancelled);
		}
	}

	@Override
	public void onStart()
	{
		C contextObject = this.getContextObject();

		if (contextObject != null)
		{
			this.onStart(contextObject);
		}
	}

	/**
	 * Sub-classes must implement this method and do something with contextModel
	 * and message.
	 *
	 * @param contextObject
	 *            the context object related to sender; only called while it is
	 *            still reachable.
	 * @param message
	 *            the response message.
	 */
	@Override
	public abstract void onSuccess(C contextObject, O message);

	public void onSystemError(C contexObject, I message, Throwable e)
	{
		; // optional
	}

	@Override
	public void onError(C contextObject, I message, Throwable error)
	{
		if (error instanceof RemoteErrorException)
		{
			this.onApplicationError(contextObject, message, (RemoteErrorException) error);
		}
		else
		{
			this.onSystemError(contextObject, message, error);
		}
	}
}
