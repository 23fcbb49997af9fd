package unnamed;

/**
 * The other role of CallbackAdapter (CameraX's resolver of a future that does not pass its
 * cancellation on), library internals the app never runs.
 */
public final class CallbackAdapter implements AsyncResultHelper.AsyncResultListener {
	public final Object target;

	public CallbackAdapter(Object target) {
		this.target = target;
	}

	@Override
	public final Object onCancelRequested(AsyncResultHelper.AsyncResultSource cause){
		FutureUtils.propagate(false, (PendingFuture)target, cause, InjectorHelper.directExecutor());
		return "nonCancellationPropagating[" + target + "]";
	}
}
