/*
 * Links the job this node is attached to (getJob) with the job given to the constructor. cancel
 * hands a cause to the attached job through childCancelled and returns its answer. On
 * cancellation, the held job is told through parentCancelled.
 */
package unnamed;

public final class CoroutineCancelHandler extends JobNodeBase implements CancelHandle {
	public final EventHandler job;

	public CoroutineCancelHandler(CancellableJob job) {
		this.job = job;
	}

	@Override
	public final boolean cancel(Throwable cause){
		CancellableJob job1 = this.getJob();
		return job1.childCancelled(cause);
	}

	@Override
	public final Object invoke(Object p1){
		// The argument must be a Throwable; onCancellation does not otherwise use the cause.
		this.onCancellation((Throwable)p1);
		return UnitValue.INSTANCE;
	}

	@Override
	public final void onCancellation(Throwable cause){
		CancellableJob continuation = this.getJob();
		EventHandler continuation1 = this.job;
		continuation1.parentCancelled(continuation);
	}
}
