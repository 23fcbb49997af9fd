/*
 * Resumes a waiting continuation when a job completes, reading the job's final state instead of
 * the cause passed in. A FailedState resumes the continuation with a failure built from that
 * state's cause. Any other state resumes it with the unboxed value. invoke forwards to handle and
 * returns Unit.
 */
package unnamed;

public final class ContinuationResumer<T> extends CompletionHandlerNode {
   public final ResumableContinuation<T> continuation;

   public ContinuationResumer(JobBase.AwaitContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public final Object invoke(Object cause) {
      this.handle((Throwable) cause);
      return Unit.INSTANCE;
   }

   @Override
   public final void handle(Throwable cause) {
      Object state = this.getJob().getState();
      boolean failed = state instanceof FailedState;
      ResumableContinuation<T> continuation = this.continuation;
      if (failed) {
         continuation.resumeWith(ResultKt.createFailure(((FailedState) state).cause));
      } else {
         continuation.resumeWith(JobStates.unbox(state));
      }
   }
}
