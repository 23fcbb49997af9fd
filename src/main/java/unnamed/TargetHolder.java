/*
 * Wraps one object that serves as several callback types; each method casts target to the type its
 * role needs.
 */
package unnamed;

import androidx.camera.view.PreviewView;

public final class TargetHolder implements ResultFunction, FutureFunction, WorkChain.Link, AsyncResultHelper.AsyncResultListener {
	public final Object target;

	public TargetHolder(Object target) {
		this.target = target;
	}

	@Override
	public Object onResult(Object result){
		Void v = (Void)result;
		((androidx.camera.view.a)target).a(PreviewView.h.STREAMING);
		return null;
	}

	@Override
	public Object onCancelRequested(AsyncResultHelper.AsyncResultSource cause){
		ResultFuture.Completion c = (ResultFuture.Completion)target;
		// Stores the source as the completion's completer and returns a label built from the
		// completion's hash code.
		c.completer = cause;
		return "SettableFuture hashCode: " + c.hashCode();
	}

	@Override
	public PendingFuture getFutureValue(Object result){
		Void v = (Void)result;
		// Ignores the result and returns the owner's current future.
		return ((FutureOwner)target).future;
	}
}
